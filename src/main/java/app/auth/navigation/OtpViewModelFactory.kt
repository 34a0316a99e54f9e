package app.auth.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import login.ui.LoginOtpViewModel
import session.AppComponent
import session.AppComponentImpl
import usecase.CheckPhoneRegistered
import usecase.SendOtp
import usecase.SendResetCode
import session.UserLogin
import usecase.VerifyOtp
import validator.PhoneValidator

/**
 * Creates [LoginOtpViewModel] with dependencies from [AppComponent].
 */
class OtpViewModelFactory(
    private val appComponent: AppComponent
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored. This factory always builds a LoginOtpViewModel, whatever class is
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any AppComponent that is not an AppComponentImpl throws ClassCastException here.
        val impl = appComponent as AppComponentImpl
        val validator = PhoneValidator()
        val verifyOtp = VerifyOtp(impl.authRepository())
        val sendResetCode = SendResetCode(impl.authRepository())
        val checkPhoneRegistered = CheckPhoneRegistered(impl.authRepository())
        val userLogin = UserLogin(impl.authRepository())
        val sendOtp = SendOtp(impl.authRepository())
        // The !! below throws if userInfoProvider() returns null, so creation fails at once
        // instead of passing a null on.
        return LoginOtpViewModel(
            validator = validator,
            verifyOtp = verifyOtp,
            sendResetCode = sendResetCode,
            checkPhoneRegistered = checkPhoneRegistered,
            userLogin = userLogin,
            sendOtp = sendOtp,
            userInfoProvider = impl.coreComponent.userInfoProvider()!!
        ) as T
    }
}
