package app.strings

/**
 * Receives the taps on the home screen's bottom bar.
 */
interface BottomNavListener {
    fun handleBottomBarClicks(position: Int)
}
