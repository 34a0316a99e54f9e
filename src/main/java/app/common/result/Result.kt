package app.common.result

/**
 * A sealed class for representing success/failure outcomes.
 */
sealed class Result<out A> {
    /**
     * Represents a successful outcome.
     *
     * @property value The result value.
     * @property message The server's message about the outcome, when it sends one.
     */
    data class Success<out A> @JvmOverloads constructor(val value: A, val message: String? = null) : Result<A>()

    /**
     * Represents a failure outcome.
     *
     * @property error The specific error representation.
     */
    data class Failure<out A>(val error: AppError) : Result<A>() {
        /**
         * Convenience property to retrieve the error code if available, otherwise -1.
         */
        val errorCode: Int = when (error) {
            is AppError.MessageCodeError -> error.code
            else -> -1
        }
    }

    /**
     * Safely casts the current result to a specific [Success] instance for destructuring.
     */
    fun asSuccess(): Success<A>? = this as? Success<A>

    /**
     * Safely casts the current result to a specific [Failure] instance for destructuring.
     */
    fun asFailure(): Failure<A>? = this as? Failure<A>
}
