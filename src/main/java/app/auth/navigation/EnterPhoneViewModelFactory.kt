package app.auth.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AuthComponent
import app.di.ComponentHolder
import auth.changepassword.ChangePasswordViewModel
import auth.changepassword.PasswordValidator
import component.ComponentChecks
import session.AuthLocalDataSource
import session.FatalLoggingCheck
import session.RepositoryOwner
import session.SnackbarInsetsListener
import session.UserLogin

/**
 * Builds a ChangePasswordViewModel whatever modelClass asks for, so callers must request
 * ChangePasswordViewModel.
 */
internal class EnterPhoneViewModelFactory(
    private val dependencies: ComponentHolder,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws ClassCastException unless the holder is an AuthComponent.
        val authDependencies = dependencies as AuthComponent
        // All repository-backed collaborators share one AuthComponent's authRepository().
        // userInfoProvider passes through ComponentChecks.checkNotNull before use.
        return ChangePasswordViewModel(
            phoneValidator = PasswordValidator(),
            passwordDataHolder = AuthLocalDataSource(authRepository = authDependencies.authRepository()),
            fatalLoggingCheck = FatalLoggingCheck(authRepository = authDependencies.authRepository()),
            userLogin = UserLogin(authRepository = authDependencies.authRepository()),
            userManagerHolder = SnackbarInsetsListener(authDependencies.authRepository()),
            repositoryOwner = RepositoryOwner(repository = authDependencies.authRepository()),
            userInfoProvider = authDependencies.app.userInfoProvider().also { ComponentChecks.checkNotNull(it) },
        ) as T
    }
}
