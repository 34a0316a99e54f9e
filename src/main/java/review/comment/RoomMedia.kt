package review.comment

/**
 * One photo or video of a room as a comment or the room page shows it: the image in three sizes,
 * or the video's address, with its caption and icon.
 */
data class RoomMedia(
    val description: String?,
    val name: String?,
    val icon: String,
    val mediaSmallImage: String?,
    val mediaMediumImage: String?,
    val mediaLargeImage: String?,
    val mediaVideo: String?,
    val roomId: Long?,
    val type: Type,
) {
    enum class Type { Image, Video }
}
