/*
 * Like ResendCodeAction, invoking it sends ResendCodeClick to onEvent.
 */
package auth.forgetpassword

class ResendCodeRetryAction(private val viewModel: ForgetPasswordOtpViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(ForgetPasswordOtpEvent.ResendCodeClick)
    }
}
