/*
 * A no-argument callback that forwards each call to the view model's openFlow.
 */
package ir.cyvimex.booking

class InvokeFlowAction(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.openFlow()
    }
}
