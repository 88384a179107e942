package listeners

/** The profile-building screen hears which entry of a step's list a picker fills. */
interface DataTypeListener {
    fun setCurrentPage(page: Int)
}
