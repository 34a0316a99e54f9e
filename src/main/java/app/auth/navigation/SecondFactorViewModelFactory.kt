package app.auth.navigation

import androidx.lifecycle.ViewModel
import app.di.AuthComponent
import app.di.ComponentHolder
import auth.changepassword.PasswordValidator
import auth.changepassword.PhoneValidator
import auth.v2.SignUpViewModel
import component.ComponentChecks
import core.data.ViewModelDependencies
import session.FatalLoggingCheck
import session.SnackbarInsetsListener
import session.UserLogin

/**
 * Builds a SignUpViewModel for any requested class. Every repository-backed collaborator shares
 * the AuthComponent's authRepository().
 */
internal class SecondFactorViewModelFactory(
    private val dependencies: ComponentHolder,
) : androidx.lifecycle.ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws ClassCastException unless the holder is an AuthComponent.
        val authDependencies = dependencies as AuthComponent
        // The validators are new instances for each ViewModel and are not shared.
        val phoneValidator = PhoneValidator()
        val passwordValidator = PasswordValidator()
        // userInfoProvider goes through ComponentChecks.checkNotNull before it reaches the
        // constructor.
        return SignUpViewModel(
            authLocalDataSource = ViewModelDependencies(
                authRepository = authDependencies.authRepository(),
            ),
            fatalLoggingCheck = FatalLoggingCheck(
                authRepository = authDependencies.authRepository(),
            ),
            phoneValidator = phoneValidator,
            passwordValidator = passwordValidator,
            userLogin = UserLogin(
                authRepository = authDependencies.authRepository(),
            ),
            userManagerHolder = SnackbarInsetsListener(
                authRepository = authDependencies.authRepository(),
            ),
            userInfoProvider = authDependencies.app.userInfoProvider().also { ComponentChecks.checkNotNull(it) },
        ) as T
    }
}
