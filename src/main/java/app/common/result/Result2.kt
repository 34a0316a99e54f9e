/*
 * Represents an outcome as data, an error, loading or empty, with helpers that read each case
 * without matching on the subtype.
 */
package app.common.result

sealed class Result2<out T> {
    /**
     * False for every state except Ok.
     */
    fun hasData() = when (this) {
        is Ok -> {
            val value = data
            // An empty list counts as no data.
            if (value is List<*>) value.isNotEmpty() else true
        }

        else -> false
    }

    fun getOrNull() = (this as? Ok<out T>)?.data

    fun asOk(): Ok<out T>? = this as? Ok<out T>

    fun errorMessage() = (this as? Error<out T>)?.error?.let {
        it.toMessage()
    }

    fun simpleTypeName() = javaClass.simpleName

    /**
     * Only Ok runs the lambda; Error keeps its error, Empty stays Empty and Loading becomes a
     * fresh instance.
     */
    fun <R> map(lambda: (T) -> R): Result2<R> = when (this) {
        is Ok -> Ok(lambda(data))
        is Error -> Error(error)
        Empty -> Empty
        is Loading -> Loading()
    }

    data class Error<T>(val error: AppError) : Result2<T>() {
        /**
         * Falls back to -1 when the error carries no code.
         */
        val errorCode = (error as? AppError.MessageCodeError)?.code ?: -1

        constructor(message: String, messageCode: Int) : this(
            AppError.MessageCodeError(
                message,
                messageCode
            )
        )
    }

    data class Ok<T>(val data: T) : Result2<T>()

    class Loading<T : Any?> : Result2<T>()

    /**
     * Being a Result2<Nothing>, it fits any Result2<T> because T is declared out.
     */
    object Empty : Result2<Nothing>()
}
