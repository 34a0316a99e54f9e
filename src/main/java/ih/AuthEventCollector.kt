package ih

import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import ir.cyvimex.authentication.AuthenticationFragment
import kotlin.coroutines.Continuation
import viewmodel.AuthEvent

/**
 * Written (it stands nowhere): the sign-in flow's host acts on its view model's events: a step
 * opens in its nav host, a message shows, and a finished flow closes the activity (as a reset
 * password does).
 */
class AuthEventCollector(
    private val fragment: AuthenticationFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (AuthEvent) -> Unit {
    override suspend fun invoke(event: AuthEvent) {
        when (event) {
            is AuthEvent.Navigate -> {
                val host = fragment.childFragmentManager.findFragmentByTag("AuthNavHost") as? NavHostFragment
                host?.navController?.navigate(event.destinationId)
            }
            is AuthEvent.Message -> Toast.makeText(fragment.requireContext(), event.text, Toast.LENGTH_LONG).show()
            is AuthEvent.FieldError ->
                Toast.makeText(fragment.requireContext(), event.error.asString(fragment.requireContext()), Toast.LENGTH_LONG).show()
            AuthEvent.Done -> fragment.requireActivity().finish()
        }
    }
}
