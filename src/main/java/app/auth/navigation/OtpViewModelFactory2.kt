package app.auth.navigation

import androidx.lifecycle.ViewModel
import app.di.AuthComponent
import app.di.ComponentHolder
import auth.changepassword.OtpValidator
import H7.SignUpOtpViewModel
import session.SignUpOtpViewModelDependencies
import session.ValueHolder

/**
 * Builds a SignUpOtpViewModel for any requested class. Both repository-backed dependencies get the
 * same authRepository().
 */
internal class OtpViewModelFactory2(
    private val dependencies: ComponentHolder,
) : androidx.lifecycle.ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requires an AuthComponent holder, or this cast throws.
        val authDependencies = dependencies as AuthComponent
        return SignUpOtpViewModel(
            otpValidator = OtpValidator(),
            resendVerificationCode = SignUpOtpViewModelDependencies(
                authRepository = authDependencies.authRepository(),
            ),
            userInfoProvider = ValueHolder(
                authRepository = authDependencies.authRepository(),
            ),
        ) as T
    }
}
