package login.ui

// Lambda with dependencies as a class
internal class OnDismissLambda(
    private val viewModel: LoginOtpViewModel
) : () -> Unit {
    /**
     * Each call forwards LoginEvent.Dismiss; the view model is its only state.
     */
    override fun invoke() {
        viewModel.onEvent(LoginEvent.Dismiss)
    }
}
