/*
 * Sends Refresh on every checkbox change, discarding the new checked value.
 */
package pelnolia

class ParkingSwitchChanged(
    private val viewModel: PoolAndParkingViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        viewModel.onEvent(PoolAndParkingAction.Refresh)
    }
}
