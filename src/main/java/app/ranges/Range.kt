package app.ranges

/** An inclusive range of whole numbers, such as the years or months a picker offers. */
data class Range(val min: Int, val max: Int)
