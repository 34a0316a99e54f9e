/*
 * Converts a MediaDto into RoomMedia, picking a video or image type and building image addresses
 * only for images.
 */
package app.comment.mapper

import image.url.ImageUrlProvider
import ir.cyvimex.remote.model.comment.MediaDto
import review.comment.RoomMedia
import review.comment.RoomMedia.Type as MediaType

fun MediaDto.toMedia(imageAddressMapper: ImageUrlProvider, roomId: Long?): RoomMedia {
    val mediaType = when {
        // A null, empty or whitespace-only videoUrl makes the item an image.
        videoUrl != null && videoUrl!!.isNotBlank() -> MediaType.Video
        else -> MediaType.Image
    }

    // Image sizes append the name to a fixed address prefix, and a null name leaves just the
    // prefix. Videos keep the raw name in all three sizes, and a null icon is resolved as an empty
    // string.
    return RoomMedia(
        description = description,
        name = name,
        icon = imageAddressMapper.webIconSvgUrl(icon ?: ""),
        mediaSmallImage = when (mediaType) {
            MediaType.Image -> "https://cdn.lodging.example/images-new/Medium/" + (name ?: "")
            else -> name
        },
        mediaMediumImage = when (mediaType) {
            MediaType.Image -> "https://cdn.lodging.example/images-new/Medium/" + (name ?: "")
            else -> name
        },
        mediaLargeImage = when (mediaType) {
            MediaType.Image -> "https://cdn.lodging.example/images-new/Large/" + (name ?: "")
            else -> name
        },
        mediaVideo = videoUrl,
        roomId = roomId,
        type = mediaType,
    )
}
