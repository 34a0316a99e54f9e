package app.auth.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AuthComponent
import app.di.ComponentHolder
import auth.forgetpassword.ForgetPasswordOtpViewModel
import ir.cyvimex.auth_v2.validation.PhoneValidator
import session.OtpCodeSender
import session.UserManagerHolder

/**
 * Factory that constructs [ForgetPasswordOtpViewModel] with injected dependencies.
 *
 * @property appComponent the sign-in flow's component, exposing the auth repository.
 */
@Suppress("UNCHECKED_CAST")
class AuthViewModelFactory(
    private val appComponent: ComponentHolder
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored. This factory always returns a ForgetPasswordOtpViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // appComponent must be an AuthComponent, or this cast throws.
        val impl = appComponent as AuthComponent
        val phoneValidator = PhoneValidator()
        val sendResetCode = OtpCodeSender(impl.authRepository())
        val checkOtpStatus = UserManagerHolder(impl.authRepository())
        // The arguments are positional, so their order must match the constructor parameters.
        return ForgetPasswordOtpViewModel(
            phoneValidator,
            checkOtpStatus,
            sendResetCode
        ) as T
    }
}
