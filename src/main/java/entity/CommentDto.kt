package entity

import java.util.Date

/**
 * Written (it stands nowhere): a room's comment as the comment list shows it; [replyId] is the id
 * of the last reply on it (-1 when none), [zenvoVel] marks a comment written by the app's team.
 */
data class CommentDto(
    val id: Long,
    val replyId: Long,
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
    val zenvoVel: Boolean,
    val replies: List<Reply>,
) {
    data class Reply(
        val userName: String,
        val avatarUrl: String?,
        val isHost: Boolean,
        val isOwn: Boolean,
        val text: String,
        val date: Date?,
    )

    sealed class Recommendation {
        object Recommended : Recommendation()
        object NotSure : Recommendation()
        object NotRecommended : Recommendation()
        object Unknown : Recommendation()
    }
}
