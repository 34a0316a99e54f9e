package ir.dorravo.notification.messaging

/**
 * Exception representing issues in handling a message.
 */
internal class MessageHandlingException(message: String, e: Throwable? = null) : Exception(message, e)
