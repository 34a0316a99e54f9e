/*
 * Builds the CheckPhoneNumberViewModel for resendScreen from a new PhoneValidator2 and the
 * AuthComponent's authRepository() wrapped in ValueHolder.
 */
package app.auth.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AuthComponent
import app.di.ComponentHolder
import holder2.ValueHolder
import ir.cyvimex.auth_v2.validation.PhoneValidator2
import checkphone.CheckPhoneNumberViewModel

internal class ResendViewModelFactory(
    private val dependencies: ComponentHolder,
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored; this factory only produces CheckPhoneNumberViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws ClassCastException if the holder is not an AuthComponent.
        val authDependencies = dependencies as AuthComponent
        val phoneValidator = PhoneValidator2()
        return CheckPhoneNumberViewModel(
            phoneValidator = phoneValidator,
            authSource = ValueHolder(
                authDependencies.authRepository(),
            ),
        ) as T
    }
}
