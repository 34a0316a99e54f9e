/*
 * A callable that sends a resend click to the view model's onEvent.
 */
package auth.forgetpassword

class ResendCodeAction(private val viewModel: ForgetPasswordOtpViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(ForgetPasswordOtpEvent.ResendCodeClick)
    }
}
