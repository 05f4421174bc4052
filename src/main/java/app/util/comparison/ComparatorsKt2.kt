@file:JvmName("ComparatorsKt2")

package app.util.comparison

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullsFirst(a: T?, b: T?): Int = when {
    // Identical references, including two nulls, compare equal without calling compareTo.
    a === b -> 0
    // Nulls sort before every non-null value.
    a == null -> -1
    b == null -> 1
    else -> (a as Comparable<Any>).compareTo(b)
}

/**
 * Returns a comparator that imposes the *natural ordering* on values of type [T]
 * when comparing values that implement the [Comparable] interface.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator.INSTANCE as Comparator<T>
