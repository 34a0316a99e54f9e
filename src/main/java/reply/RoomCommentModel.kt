package reply

import app.reply.ReplyStateModel
import java.util.Date

/** A guest's comment on one of the host's rooms, as the public profile's comment row shows it. */
data class RoomCommentModel(
    val imgUrl: String,
    val name: String,
    val rate: Float,
    val body: String,
    val date: Date?,
    val status: RecommendationStatus,
    val positivePoints: List<String>,
    val negativePoints: List<String>,
    val allowReplyStatus: Boolean,
    val isAllowReply: Boolean,
    val isFromHost: Boolean,
    val roomName: String,
    val replies: List<ReplyStateModel>,
) {
    /** Whether the guest recommends the room. */
    enum class RecommendationStatus { Recommended, NotSure, NotRecommended, Unknown }
}
