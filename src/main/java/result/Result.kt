/*
 * Holds a success value or an ApiError failure; errorOrNull exposes only the failure.
 */
package result

sealed class Result<out A : Any> {
    data class Success<A : Any>(val value: A) : Result<A>()
    data class Failure(val value: ApiError) : Result<Nothing>()

    fun errorOrNull(): ApiError? = when (this) {
        is Success -> null
        is Failure -> value
    }
}
