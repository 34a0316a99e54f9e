/*
 * Models one review comment as plain data: its rating point, positive and negative points, media
 * and replies, with no behaviour of its own. Many fields are nullable, so consumers must handle
 * missing ids, dates, status and room details.
 */
package review.comment

import java.util.Date

data class Comment(
    val allowReplyStatus: Boolean,
    val body: String,
    val bookingId: Int?,
    val commentId: Long,
    val commentStatus: Int?,
    val date: Date?,
    val isAllowReply: Boolean,
    val isFromHost: Boolean,
    val isFromCyvimex: Boolean?,
    val negativePoints: List<String>,
    val point: Float,
    val pointId: Int?,
    val positivePoints: List<String>,
    val profileImage: String?,
    val recommendationType: RecommendationType,
    val roomId: Long?,
    val roomName: String?,
    val senderDisplayName: String,
    val senderUserId: Long?,
    val replies: ArrayList<Reply>?,
    val commentMedia: List<RoomMedia>,
) {
    /**
     * A reply holds no nested replies, and unlike Comment its profile image URL is non-null.
     */
    data class Reply(
        val body: String,
        val date: Date?,
        val id: Int?,
        val isFromHost: Boolean,
        val isFromCyvimex: Boolean,
        val profileImageUrl: String,
        val replyId: Int?,
        val senderDisplayName: String,
    )

    /**
     * A closed set of singletons, so a when over RecommendationType can be exhaustive without an
     * else branch.
     */
    sealed class RecommendationType {
        object PriceRecommendation : RecommendationType()
        object LocationRecommendation : RecommendationType()
        object ServiceRecommendation : RecommendationType()
        object OtherRecommendation : RecommendationType()
    }
}
