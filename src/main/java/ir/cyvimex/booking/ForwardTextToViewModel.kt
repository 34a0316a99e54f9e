/*
 * Callback that forwards each text value to the fragment's view model.
 */
package ir.cyvimex.booking

internal class ForwardTextToViewModel(
    private val fragment: BookingFlowFragment
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        fragment.viewModel.onTextChanged(value)
    }
}
