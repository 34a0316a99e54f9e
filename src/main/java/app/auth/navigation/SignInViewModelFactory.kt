package app.auth.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import login.enterpassword.EnterPasswordViewModel
import session.AppComponent
import session.AppComponentImpl
import usecase.CheckPhoneRegistered
import usecase.SendOtp
import session.UserLogin
import validator.PasswordValidator

class SignInViewModelFactory(
    private val appComponent: AppComponent
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, so this factory only produces EnterPasswordViewModel.
     * Requesting another class fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // appComponent must be an AppComponentImpl, or this cast throws ClassCastException.
        val impl = appComponent as AppComponentImpl
        val validator = PasswordValidator()
        return EnterPasswordViewModel(
            validator = validator,
            checkPhoneRegistered = CheckPhoneRegistered(impl.authRepository()),
            userLogin = UserLogin(impl.authRepository()),
            sendOtp = SendOtp(impl.authRepository()),
            userInfoProvider = impl.coreComponent.userInfoProvider()!!
        ) as T
    }
}
