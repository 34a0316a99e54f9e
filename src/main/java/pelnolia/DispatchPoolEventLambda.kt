/*
 * Sends a PoolAndParkingAction.Reset event to the view model when invoked.
 */
package pelnolia

class DispatchPoolEventLambda(
    private val viewModel: PoolAndParkingViewModel,
) : () -> Unit {

    override fun invoke() =
        viewModel.onEvent(
            PoolAndParkingAction.Reset,
        )
}
