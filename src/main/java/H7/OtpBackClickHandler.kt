/*
 * Back-button callback that sends BackClicked to the given view model.
 */
package H7

class OtpBackClickHandler(private val viewModel: SingUpOtpViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(OtpEvent.BackClicked)
    }
}
