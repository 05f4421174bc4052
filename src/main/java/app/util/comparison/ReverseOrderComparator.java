/*
 * Singleton comparator that gives descending order by calling compareTo with the arguments
 * swapped. reversed() returns the NaturalOrderComparator singleton, so the two classes form a
 * pair.
 */
package app.util.comparison;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class ReverseOrderComparator implements Comparator<Comparable<Object>> {

    public static final ReverseOrderComparator INSTANCE;

    private ReverseOrderComparator() {
    }

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
Intrinsics.checkNotNullParameter(a,"a");
Intrinsics.checkNotNullParameter(b,"b");
        // Swapping arguments instead of negating a.compareTo(b) avoids overflow when compareTo
        // returns Integer.MIN_VALUE. For example, comparing 3 with 5 computes 5.compareTo(3) > 0,
        // so 3 sorts after 5.
        return b.compareTo(a);
    }

    public final Comparator<Comparable<Object>> reversed() {
        return NaturalOrderComparator.INSTANCE;
    }

    static {
        ReverseOrderComparator comparator = new ReverseOrderComparator();
        INSTANCE = comparator;
    }
}
