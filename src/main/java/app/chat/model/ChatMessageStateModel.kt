package app.chat.model

import app.util.date.JalaliDate

/**
 * Mutable data class, so equality and hashCode follow the current field values. The defaults let
 * the list's controller fill a new state field by field.
 */
data class ChatMessageStateModel(
    var message: String = "",
    var avatarUrl: String = "",
    var date: JalaliDate? = null,
    var isRead: Boolean = false,
    var isMine: Boolean = false,
    var isForHost: Boolean = false,
    var isHeadMessage: Boolean = false,
)
