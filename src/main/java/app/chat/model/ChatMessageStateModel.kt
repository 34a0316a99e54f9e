package app.chat.model

import app.util.date.JalaliDate

/**
 * Mutable data class, so equality and hashCode follow the current field values.
 */
data class ChatMessageStateModel(
    var message: String,
    var avatarUrl: String,
    var date: JalaliDate?,
    var isRead: Boolean,
    var isMine: Boolean,
    var isForHost: Boolean,
    var isHeadMessage: Boolean,
)
