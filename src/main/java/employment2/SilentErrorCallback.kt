package employment2

/**
 * Error handler for calls whose failure needs no response. A null throwable is accepted.
 */
internal object SilentErrorCallback : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // The error is ignored.
    }
}
