/*
 * Callback whose behaviour is chosen by kind. Kind 0 dismisses the snackbar host's current
 * snackbar, and any other kind flips a Boolean MutableState. The target must be the type the kind
 * expects.
 */
package app.card.screen

import app.roomlist.GenericSnackbarHostState
import androidx.compose.runtime.MutableState

class ToggleOrDismissLambda(
    private val kind: Int,
    private val target: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val snackbarState = this.target as GenericSnackbarHostState<*>
                val snackbarData = snackbarState.currentSnackbarData
                // Nothing happens when no snackbar is showing.
                if (snackbarData != null) {
                    snackbarData.dismiss()
                }
            }
            else -> {
                // Each call inverts the stored value, so false becomes true and back.
                val state = this.target as MutableState<Boolean>
                state.value = !state.value
            }
        }
    }

}
