/*
 * Turns a Failure into a Success via errorMapper; a Success passes through unchanged.
 */
package result

fun <A : Any> Result<A>.mapFailure(errorMapper: (error: ApiError) -> A) = when (this) {
    is Result.Success -> this
    is Result.Failure -> Result.Success(errorMapper(value))
}
