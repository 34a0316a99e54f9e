package app.reply

import java.util.Date

/** One reply under a comment: who sent it (the host, support or a guest), its text and date. */
data class ReplyStateModel(
    val senderImgUrl: String,
    val senderName: String,
    val isFromHost: Boolean,
    val isFromSupport: Boolean,
    val body: String,
    val date: Date?,
)
