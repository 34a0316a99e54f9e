/*
 * Sends the same Dismissed event as ResetOnDismissAction to the sign-up view model.
 */
package app.auth.ui

internal class ResetOnRetryAction(private val viewModel: SignUpViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(RegistrationEvent.Dismissed)
    }
}
