/*
 * Converts any Long it receives into a DeleteRoomArea event for the view model.
 */
package pelnolia

class PriceChangeHandler(
    private val viewModel: PoolAndParkingViewModel
) : Function1<Long, Unit> {
    override fun invoke(value: Long) {
        viewModel.onEvent(PoolAndParkingAction.DeleteRoomArea(value))
    }
}
