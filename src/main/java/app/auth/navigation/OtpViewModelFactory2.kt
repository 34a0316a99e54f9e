/*
 * Supplies the SingUpOtpViewModel that otpScreen obtains. It adds a new PhoneValidator as the code
 * validator and wraps authRepository() in ValueHolder and UserManagerHolder.
 */
package app.auth.navigation

import androidx.lifecycle.ViewModel
import app.di.AuthComponent
import app.di.ComponentHolder
import H7.SingUpOtpViewModel
import holder2.ValueHolder
import ir.cyvimex.auth_v2.validation.PhoneValidator
import session.UserManagerHolder

/**
 * Builds a SingUpOtpViewModel for any requested class. Both repository-backed dependencies get the
 * same authRepository().
 */
internal class OtpViewModelFactory2(
    private val dependencies: ComponentHolder,
) : androidx.lifecycle.ViewModelProvider.Factory {

    /**
     * modelClass is not read; the unchecked cast returns the built model as whatever T was
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws ClassCastException when the holder is not an AuthComponent.
        val authDependencies = dependencies as AuthComponent
        return SingUpOtpViewModel(
            otpValidator = PhoneValidator(),
            authRepository = ValueHolder(
                authDependencies.authRepository(),
            ),
            verificationRepository = UserManagerHolder(
                authDependencies.authRepository(),
            ),
        ) as T
    }
}
