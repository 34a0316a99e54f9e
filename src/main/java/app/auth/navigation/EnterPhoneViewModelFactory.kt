/*
 * Builds the ChangePasswordViewModel for the change-password destination from the AuthComponent
 * that the ComponentHolder must be. verifyCodeScreen passes this factory to viewModel(), which
 * calls create only when its back-stack entry has no instance yet.
 */
package app.auth.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AuthComponent
import app.di.ComponentHolder
import app.validation.PasswordValidator
import auth.changepassword.ChangePasswordViewModel
import auth.changepassword.ResetPasswordUseCase
import auth.usecase.GetUserInfoUseCase
import auth.usecase.LoginUseCase
import session.RepositoryOwner
import session.UserLogin

internal class EnterPhoneViewModelFactory(
    private val dependencies: ComponentHolder,
) : ViewModelProvider.Factory {

    /**
     * modelClass is not read: every request gets a ChangePasswordViewModel, so this factory fits
     * only destinations asking for that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If the holder is not an AuthComponent, this throws ClassCastException when the ViewModel
        // is first created.
        val authDependencies = dependencies as AuthComponent
        // All repository-backed collaborators share one AuthComponent's authRepository().
        // The role store passes through checkNotNull before use.
        return ChangePasswordViewModel(
            passwordValidator = PasswordValidator(),
            resetPasswordUseCase = ResetPasswordUseCase(authDependencies.authRepository()),
            loginWithPasswordUseCase = LoginUseCase(authDependencies.authRepository()),
            loginResultHandler = UserLogin(authDependencies.authRepository()),
            userInfoUseCase = GetUserInfoUseCase(authDependencies.authRepository()),
            appContextInfo = RepositoryOwner(repository = authDependencies.authRepository()),
            roleStore = authDependencies.app.getNavigator().also { checkNotNull(it) },
        ) as T
    }
}
