package login.ui

// Lambda with dependencies as a class
internal class OnResendLambda(
    private val viewModel: LoginOtpViewModel
) : () -> Unit {
    /**
     * Each call forwards one event to the view model and returns nothing.
     */
    override fun invoke() {
        viewModel.onEvent(LoginEvent.Resend)
    }
}
