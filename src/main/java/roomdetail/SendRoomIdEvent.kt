/*
 * Sends the room id fixed at construction, possibly null, as an add-to-favorites event.
 */
package roomdetail

/**Call add room favorites*/
internal class SendRoomIdEvent(
    private val viewModel: RoomDetailV2ViewModel,
    private val roomId: Long?
): (Long) -> Unit {
    override fun invoke(value: Long) {
        viewModel.onEvent(RoomDetailEvent.AddRoomToFavorites(roomId))
    }
}
