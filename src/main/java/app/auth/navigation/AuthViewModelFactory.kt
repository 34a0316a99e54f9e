package app.auth.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import auth.forgetpassword.ForgetPasswordOtpViewModel
import session.AppComponent
import session.AppComponentImpl
import usecase.CheckOtpStatus
import usecase.SendResetCode
import validator.PhoneValidator

/**
 * Factory that constructs [ForgetPasswordOtpViewModel] with injected dependencies.
 *
 * @property appComponent DI container exposing auth repository dependencies.
 */
@Suppress("UNCHECKED_CAST")
class AuthViewModelFactory(
    private val appComponent: AppComponent
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored. This factory always returns a ForgetPasswordOtpViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // appComponent must be an AppComponentImpl, or this cast throws.
        val impl = appComponent as AppComponentImpl
        val phoneValidator = PhoneValidator()
        val sendResetCode = SendResetCode(impl.authRepository())
        val checkOtpStatus = CheckOtpStatus(impl.authRepository())
        // The arguments are positional, so their order must match the constructor parameters.
        return ForgetPasswordOtpViewModel(
            phoneValidator,
            sendResetCode,
            checkOtpStatus
        ) as T
    }
}
