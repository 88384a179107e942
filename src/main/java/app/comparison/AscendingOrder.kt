/*
 * Compares Comparable values in natural order; reversed hands back DescendingOrder.
 */
package app.comparison

internal object AscendingOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any?>> = DescendingOrder
}
