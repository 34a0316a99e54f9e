/*
 * Forwards the room id given at call time as an add-to-favorites event.
 */
package roomdetail

/**Call add room favorites*/
internal class SendLongValueEvent(
    private val viewModel: RoomDetailV2ViewModel
) : (Long) -> Unit {
    override fun invoke(roomId: Long) {
        viewModel.onEvent(RoomDetailEvent.AddRoomToFavorites(roomId))
    }
}
