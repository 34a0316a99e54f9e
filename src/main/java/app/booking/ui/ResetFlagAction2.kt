package app.booking.ui

import androidx.compose.runtime.MutableState

/**
 * Sets a boolean state flag to false each time it is called.
 */
private class ResetFlagAction2(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
