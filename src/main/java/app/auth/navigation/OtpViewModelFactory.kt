/*
 * Builds the LoginOtpViewModel for the login OTP destination and wires each of its use cases to
 * the auth repository of the AuthComponent behind the given holder.
 */
package app.auth.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AuthComponent
import app.di.ComponentHolder
import auth.usecase.CheckVerificationCodeUseCase
import auth.usecase.GetUserInfoUseCase
import auth.usecase.LoginUseCase
import auth.usecase.RequestOtpUseCase
import ir.cyvimex.auth_v2.validation.PhoneValidator
import login.ui.LoginOtpViewModel
import session.UserLogin

/**
 * Creates [LoginOtpViewModel] with dependencies from the flow's [AuthComponent].
 */
class OtpViewModelFactory(
    private val dependencies: ComponentHolder
) : ViewModelProvider.Factory {
    /**
     * create ignores modelClass and always returns a LoginOtpViewModel cast to T, so a request for
     * any other class fails with ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any holder that is not an AuthComponent throws ClassCastException here.
        val impl = dependencies as AuthComponent
        val validator = PhoneValidator()
        // Five use-case objects are each constructed over their own call to impl.authRepository(),
        // and the role store comes from the component's app navigator.
        return LoginOtpViewModel(
            phoneValidator = validator,
            requestOtpUseCase = RequestOtpUseCase(impl.authRepository()),
            verifyOtpUseCase = CheckVerificationCodeUseCase(impl.authRepository()),
            loginUseCase = LoginUseCase(impl.authRepository()),
            saveSessionUseCase = UserLogin(impl.authRepository()),
            userInfoUseCase = GetUserInfoUseCase(impl.authRepository()),
            userRoleStore = impl.app.getNavigator()
        ) as T
    }
}
