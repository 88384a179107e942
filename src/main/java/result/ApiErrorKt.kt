/*
 * Returns an ApiError's underlying throwable; GenericError has none, so it returns null.
 */
package result

fun ApiError.causeOf(): Throwable? {
    return when (this) {
        is ApiError.ThrowableError -> this.cause
        is ApiError.NetworkError -> this.cause
        is ApiError.GenericError -> null
    }
}
