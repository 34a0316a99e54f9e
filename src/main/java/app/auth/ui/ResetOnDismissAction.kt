/*
 * Forwards a dismissal to the sign-up view model as a Dismissed event.
 */
package app.auth.ui

internal class ResetOnDismissAction(private val viewModel: SignUpViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(RegistrationEvent.Dismissed)
    }
}
