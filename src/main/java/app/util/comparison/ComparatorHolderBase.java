package app.util.comparison;

/**
 * Empty link; inherits ComparatorsKt2 statics.
 */
class ComparatorHolderBase extends ComparatorsKt2 {
}
