/*
 * Builds the EnterPasswordViewModel for the password-entry destination from a password validator
 * and from objects that wrap the AuthComponent's auth repository.
 */
package app.auth.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AuthComponent
import app.di.ComponentHolder
import app.validation.PasswordValidator
import login.enterpassword.EnterPasswordViewModel
import session.RepositoryOwner
import session.UserLogin

class SignInViewModelFactory(
    private val dependencies: ComponentHolder
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // dependencies must be an AuthComponent, or this cast throws ClassCastException.
        val impl = dependencies as AuthComponent
        val validator = PasswordValidator()
        // Two separate RepositoryOwner instances serve as loginUseCase and userInfoUseCase.
        // modelClass is ignored, so a request for another type fails at the cast.
        return EnterPasswordViewModel(
            validator = validator,
            loginUseCase = RepositoryOwner(impl.authRepository()),
            sessionSaver = UserLogin(impl.authRepository()),
            userInfoUseCase = RepositoryOwner(impl.authRepository()),
            roleRepository = impl.app.getNavigator()
        ) as T
    }
}
