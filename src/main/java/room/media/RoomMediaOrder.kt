/*
 * Pairs a room id with an ordered list of media id and type entries.
 */
package room.media

data class RoomMediaOrder(
    val roomId: Long,
    val media: ArrayList<Media>
) {
    data class Media(
        val mediaId: Long,
        val mediaType: String
    )
}
