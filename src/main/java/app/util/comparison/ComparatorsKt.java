/*
 * Static entry points that forward to ComparatorsKt2's naturalOrder and compareNullsFirst, adding
 * no logic of their own.
 */
package app.util.comparison;

import java.util.Comparator;

public final class ComparatorsKt extends ComparatorHolderMiddle {

    public static Comparator naturalOrder() {
        return ComparatorsKt2.naturalOrder();
    }


    public static int compareValues(Comparable a, Comparable b) {
        return ComparatorsKt2.compareNullsFirst(a,b);
    }

}
