/*
 * Holds one comment as an immutable value, with sender, rating, plus and minus point lists and
 * room; replies nest as further CommentEntity values in a mutable ArrayList, so a thread forms a
 * tree.
 */
package app.model

import java.util.Date

data class CommentEntity(
    val id: Long,
    val body: String,
    val date: Date?,
    val rate: Float,
    val senderName: String,
    val senderImageUrl: String,
    val isFromHost: Boolean,
    val isFromCyvimex: Boolean,
    val recommendationType: RecommendationType?,
    val positivePoints: List<String>,
    val negativePoints: List<String>,
    val senderUserId: Long,
    val allowReplyStatus: Boolean,
    val isAllowReply: Boolean,
    val roomName: String,
    val roomId: Long,
    val replies: ArrayList<CommentEntity>
) {
    /**
     * Each case is a singleton object carrying no data, so cases compare by identity.
     */
    sealed class RecommendationType {
        object Featured : RecommendationType()
        object Recommended : RecommendationType()
        object TopRated : RecommendationType()
        object Sponsored : RecommendationType()
    }
}
