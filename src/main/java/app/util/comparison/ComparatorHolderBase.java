package app.util.comparison;

/**
 * Empty link at the base of the chain (the Kotlin facade ComparatorsKt2 is final).
 */
class ComparatorHolderBase {
}
