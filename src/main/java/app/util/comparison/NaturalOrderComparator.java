/*
 * Singleton comparator that orders Comparable values by their own compareTo and rejects null
 * arguments. reversed() returns the ReverseOrderComparator singleton instead of wrapping this one,
 * so reversing twice gives back this instance.
 */
package app.util.comparison;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class NaturalOrderComparator implements Comparator<Comparable<Object>> {

    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    private NaturalOrderComparator() {
    }

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
Intrinsics.checkNotNullParameter(a,"a");
Intrinsics.checkNotNullParameter(b,"b");
        return a.compareTo(b);
    }

    public final Comparator<Comparable<Object>> reversed() {
        return ReverseOrderComparator.INSTANCE;
    }
}
