/*
 * Builds the SignUpViewModel for secondFactorScreen. It uses two new validators, three
 * RepositoryOwner gateways and a UserLogin session manager, each wrapping the AuthComponent's
 * authRepository(), plus the navigator as role store.
 */
package app.auth.navigation

import androidx.lifecycle.ViewModel
import app.auth.ui.SignUpViewModel
import app.di.AuthComponent
import app.di.ComponentHolder
import app.validation.NameValidator
import app.validation.PasswordValidator
import session.RepositoryOwner
import session.UserLogin

internal class SecondFactorViewModelFactory(
    private val dependencies: ComponentHolder,
) : androidx.lifecycle.ViewModelProvider.Factory {

    /**
     * modelClass is not read; any request yields a SignUpViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A holder that is not an AuthComponent throws ClassCastException here.
        val authDependencies = dependencies as AuthComponent
        val nameValidator = NameValidator()
        val passwordValidator = PasswordValidator()
        // roleStore receives getNavigator() directly, without the checkNotNull that
        // EnterPhoneViewModelFactory applies.
        return SignUpViewModel(
            nameValidator = nameValidator,
            passwordValidator = passwordValidator,
            signUpGateway = RepositoryOwner(authDependencies.authRepository()),
            loginGateway = RepositoryOwner(authDependencies.authRepository()),
            sessionManager = UserLogin(authDependencies.authRepository()),
            userInfoGateway = RepositoryOwner(authDependencies.authRepository()),
            roleStore = authDependencies.app.getNavigator(),
        ) as T
    }
}
