/*
 * Converts a CommentDto into a Comment, replacing most missing values with neutral defaults and
 * mapping replies and media into their own types.
 */
package app.comment.mapper

import image.url.ImageUrlProvider
import ir.cyvimex.remote.model.comment.CommentDto
import review.comment.Comment
import review.comment.Comment.Reply

/**
 * Only commentId is forced with !!, so a null one throws NullPointerException. bookingId defaults
 * to -1, point to 0, flags to false, and text and lists to empty.
 */
fun CommentDto.toComment(imageAddressMapper: ImageUrlProvider): Comment {
    // Recommendation text matches three exact values, and null or anything else gives
    // OtherRecommendation. A null reply list stays null, while null media becomes an empty list,
    // and each media item goes through toMedia with this comment's roomId.
    return Comment(
        allowReplyStatus = allowReplyStatus ?: false,
        body = body ?: "",
        bookingId = bookingId ?: -1,
        commentId = commentId!!,
        commentStatus = commentStatus,
        date = creationDateTime,
        isAllowReply = isAllowReply ?: false,
        isFromHost = isFromHost ?: false,
        isFromCyvimex = isFromCyvimex,
        negativePoints = negativePoints ?: emptyList(),
        point = point ?: 0f,
        pointId = pointId,
        positivePoints = positivePoints ?: emptyList(),
        profileImage = "https://core.lodging.example/api/v1/media/images/$profileImageId/1/1",
        recommendationType = when (recomendationType ?: "") {
            "Recommended" -> Comment.RecommendationType.ServiceRecommendation
            "NotSure" -> Comment.RecommendationType.LocationRecommendation
            "NotRecommended" -> Comment.RecommendationType.PriceRecommendation
            else -> Comment.RecommendationType.OtherRecommendation
        },
        roomId = roomId,
        roomName = roomName,
        senderDisplayName = senderDisplayName ?: "",
        senderUserId = senderUserId,
        replies = replies?.mapTo(ArrayList()) { reply ->
            Reply(
                body = reply.body ?: "",
                date = reply.creationDateTime,
                id = reply.id,
                isFromHost = reply.isFromHost ?: false,
                isFromCyvimex = reply.isFromCyvimex ?: false,
                profileImageUrl = "https://cdn.lodging.example/images-new/Large/${reply.profileImageId}",
                replyId = reply.replyId,
                senderDisplayName = reply.senderDisplayName ?: "",
            )
        },
        commentMedia = pdpMediaObject?.map { media -> media.toMedia(imageAddressMapper, roomId) } ?: emptyList()
    )
}
