/*
 * Adapts the room type view model into a function that forwards room type ids.
 */
package app.roomtype.select

class ForwardLongToViewModel(
    private val viewModel: RoomTypeViewModel
) : Function1<Long, Unit> {

    override fun invoke(roomTypeId: Long) {
        viewModel.setRoomTypeId(roomTypeId)
    }
}
