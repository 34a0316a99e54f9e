/*
 * Click handler for a room image: it calls onSelect with the room name and the image's url.
 */
package app.factory2

class RoomClickAction(
    private val onSelect: (electricityId: String, images: String) -> Unit,
    private val roomName: String,
    private val item: RoomItem.RoomImage,
) : Function0<Unit> {
    override fun invoke() {
        val url = item.url
            onSelect(roomName, url)
    }
}
