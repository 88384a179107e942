/*
 * Models API failures as a closed set of kinds, each with a message. ThrowableError and
 * NetworkError define equality as matching messages plus cause chains compared level by level by
 * message, reading the other side's cause through causeOf.
 */
package result

sealed class ApiError {
    abstract val message: String

    data class ThrowableError(
        override val message: String,
        val cause: Throwable
    ) : ApiError() {

        // Compares two throwables by message, following their cause chains.
        private fun causesEqual(a: Throwable?, b: Throwable?): Boolean =
            (a == null && b == null) || (a === b) || ((a?.message == b?.message) && causesEqual(
                a?.cause,
                b?.cause
            ))

        /**
         * Separate exception instances still match when their messages agree; for example, a cause
         * of Exception("x") equals a new Exception("x") at the same level.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This exact class check makes null or another ApiError kind return false, so the cast
            // below always succeeds.
            if (other?.javaClass != ThrowableError::class.java) return false
            val otherError = other as? ApiError ?: return false
            if (message != otherError.message) return false
            if (!causesEqual(cause, otherError.causeOf())) return false
            return true
        }
    }

    data class NetworkError(
        override val message: String,
        val serverErrorCode: Int,
        val statusCode: Int,
        val cause: Throwable?
    ) : ApiError() {
        companion object

        // Compares two throwables by message, following their cause chains.
        private fun causesEqual(a: Throwable?, b: Throwable?): Boolean =
            (a == null && b == null) || (a === b) || ((a?.message == b?.message) && causesEqual(
                a?.cause,
                b?.cause
            ))

        /**
         * Equality ignores serverErrorCode and statusCode; only the message and the cause chain
         * count.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != NetworkError::class.java) return false
            val otherError = other as? ApiError ?: return false
            if (message != otherError.message) return false
            if (!causesEqual(cause, otherError.causeOf())) return false
            return true
        }

        /**
         * Combines message and cause with the multiplier 31; a null cause adds 0.
         */
        override fun hashCode(): Int {
            var result = message.hashCode()
            result = 31 * result + (cause?.hashCode() ?: 0)
            return result
        }
    }

    data class GenericError(
        override val message: String
    ) : ApiError()
}
