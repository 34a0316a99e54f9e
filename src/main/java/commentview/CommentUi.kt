package commentview

import java.util.Date

/** Written (it stands nowhere): a comment as its row shows it, with the replies under it. */
data class CommentUi(
    val userName: String,
    val avatarUrl: String?,
    val rate: Float,
    val text: String,
    val createdAt: Date?,
    val recommendation: Recommendation,
    val positives: List<String>,
    val negatives: List<String>,
    val isOwn: Boolean,
    val isReplied: Boolean,
    val isHost: Boolean,
    val zenvoVel: Boolean,
    val replies: List<ReplyItem>,
) {
    sealed class Recommendation {
        object Recommended : Recommendation()
        object NotSure : Recommendation()
        object NotRecommended : Recommendation()
        object Unknown : Recommendation()
    }
}

/** A reply under a comment. */
data class ReplyItem(
    val userName: String,
    val avatarUrl: String?,
    val isHost: Boolean,
    val isOwn: Boolean,
    val text: String,
    val date: Date?,
)
