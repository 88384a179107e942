package app.comparison

/**
 * Compares two nullable [Comparable] values and returns the comparison result.
 */
fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int =
    BaseComparisons.compareValues(a, b)

/** A [Comparator] that compares [Comparable] objects in natural order. */
fun <T : Comparable<T>> naturalOrder(): Comparator<T> =
    BaseComparisons.naturalOrder()
