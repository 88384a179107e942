package employment2

/**
 * A second no-op error handler that also accepts a null throwable.
 */
internal object SilentErrorCallbackAlt : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // The error is ignored.
    }
}
