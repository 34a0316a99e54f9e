/*
 * Forwards any Long to the view model as a DeleteRoomArea event.
 */
package pelnolia

class ParkingPriceChangeHandler(
    private val viewModel: PoolAndParkingViewModel
) : Function1<Long, Unit> {
    override fun invoke(value: Long) {
        viewModel.onEvent(PoolAndParkingAction.DeleteRoomArea(value))
    }
}
