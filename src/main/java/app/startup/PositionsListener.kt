package app.startup

/**
 * Callback for a changed position of the item identified by id.
 */
interface PositionsListener {
    fun onPositionsChanged(id: Int, position: Int)
}
