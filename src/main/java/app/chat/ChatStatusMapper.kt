package app.chat

/**
 * Reads a booking's chat permission from the server's answer; the booking mappers hold it beside
 * the booking status mapper.
 */
class ChatStatusMapper
