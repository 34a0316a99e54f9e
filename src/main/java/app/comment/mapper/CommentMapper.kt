package app.comment.mapper

import image.url.ImageUrlProvider
import ir.cyvimex.remote.model.comment.CommentDto
import review.comment.Comment2
import review.comment.Comment2.Reply2

/**
 * Null DTO fields get defaults: false flags, empty strings and lists, point 0, bookingId -1. A
 * null or unknown recommendation type maps to OtherRecommendation.
 */
fun CommentDto.toComment(imageAddressMapper: ImageUrlProvider): Comment2 {
    // Replies stay null when the DTO has none, while commentMedia becomes an empty list. The image
    // URLs interpolate the id directly, so a null id becomes the text "null".
    return Comment2(
        allowReply = allowReplyStatus ?: false,
        body = body ?: "",
        bookingId = bookingId ?: -1,
        commentId = commentId,
        commentStatus = commentStatus,
        creationDateTime = creationDateTime,
        isAllowReplyValue = isAllowReply ?: false,
        isFromHost = isFromHost ?: false,
        isFromCyvimex = isFromCyvimex,
        negativePoints = negativePoints ?: emptyList(),
        point = point ?: 0f,
        pointId = pointId,
        positivePoints = positivePoints ?: emptyList(),
        profileImageAddress = "https://core.lodging.example/api/v1/media/images/$profileImageId/1/1",
        recommendation = when (recomendationType ?: "") {
            "Recommended" -> Comment2.RecommendationType.ServiceRecommendation
            "NotSure" -> Comment2.RecommendationType.LocationRecommendation
            "NotRecommended" -> Comment2.RecommendationType.PriceRecommendation
            else -> Comment2.RecommendationType.OtherRecommendation
        },
        roomId = roomId,
        roomName = roomName,
        senderDisplayName = senderDisplayName ?: "",
        senderUserId = senderUserId,
        replies = replies?.map { reply ->
            Reply2(
                body = reply.body ?: "",
                creationDateTime = reply.creationDateTime,
                id = reply.id,
                isFromHost = reply.isFromHost ?: false,
                isFromCyvimex = reply.isFromCyvimex ?: false,
                profileImage = "https://cdn.lodging.example/images-new/Large/${reply.profileImageId}",
                replyId = reply.replyId,
                senderDisplayName = reply.senderDisplayName ?: "",
            )
        },
        commentMedia = commentMedia?.map { media -> media.toMedia(imageAddressMapper, roomId) } ?: emptyList()
    )
}
