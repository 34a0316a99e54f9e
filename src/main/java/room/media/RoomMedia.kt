/*
 * One media item of a room, with its ids, image URL and media type.
 */
package room.media

data class RoomMedia(
	val id: Int,
	val mediaId: Long,
	val imageUrl: String,
	val mediaType: String
)
