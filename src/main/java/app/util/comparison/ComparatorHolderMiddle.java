/*
 * Empty class that only adds a link between ComparatorHolderBase and ComparatorsKt.
 */
package app.util.comparison;

class ComparatorHolderMiddle extends ComparatorHolderBase {
}
