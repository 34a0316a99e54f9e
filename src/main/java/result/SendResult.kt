package result

/** Written (it stands nowhere): the outcome of sending events: its value, or why it failed. */
sealed class SendResult<out T> {
    data class SendSuccess<T>(val value: T) : SendResult<T>()

    data class SendFailure(val error: SendError) : SendResult<Nothing>()
}

sealed class SendError {
    data class Message(val message: String) : SendError()
}
