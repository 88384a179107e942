/*
 * Callbacks through which a visibility request reports loading and its outcome.
 */
package visibility

abstract class VisibilityListener {
    abstract fun onResult(isShow: Boolean, message: String)
    abstract fun setLoading(loading: Boolean)
}
