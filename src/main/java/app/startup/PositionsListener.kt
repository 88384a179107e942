package app.startup

/**
 * Callback for the years and months picked in the experience sheet.
 */
interface PositionsListener {
    fun onPositionsChanged(years: Int, months: Int)
}
