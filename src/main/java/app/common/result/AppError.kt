package app.common.result

/**
 * Representation of errors across the app.
 */
sealed class AppError {
    /**
     * An error that wraps a [Throwable].
     */
    data class ExceptionError(val throwable: Throwable) : AppError() {
        override fun toString(): String = "Exception(throwable=$throwable)"
    }

    /**
     * An error that carries a raw string message.
     */
    data class MessageError(val message: CharSequence) : AppError() {
        override fun toString(): String = "Message(message=$message)"
    }

    /**
     * An error that provides a string error description and an error code.
     *
     * @property message A description of this error.
     * @property code An integer code representing this error.
     */
    open class MessageCodeError(val message: String, val code: Int) : AppError() {
        /**
         * Comparing javaClass means a subclass instance never equals a base instance with the same
         * message and code. Final keeps subclasses from changing this.
         */
        final override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as MessageCodeError
            if (message != other.message) return false
            return code == other.code
        }

        /**
         * Example: message "a" (hash 97) with code 5 gives 97 * 31 + 5 = 3012.
         */
        final override fun hashCode(): Int = message.hashCode() * 31 + code

        final override fun toString(): String = "MessageCode(message=$message, code=$code)"
    }

    /**
     * An error that uses a string resource ID to generate its message.
     *
     * @param messageResId The resource ID of the string to use for the error message.
     * @param args Optional values to format the message.
     */
    class ResourceError(
        val messageResId: Int,
        val args: Array<Any> = emptyArray()
    ) : AppError() {
        /**
         * Arrays compare by identity, so args are compared by content to make equal resources
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResourceError) return false

            if (messageResId != other.messageResId) return false
            if (!args.contentEquals(other.args)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = messageResId
            result = 31 * result + args.contentHashCode()
            return result
        }

        /**
         * Lists the args, because an array would print only its identity.
         */
        override fun toString(): String = "Resource(messageResId=$messageResId, args=${args.toList()})"
    }
}
