package app.booking.ui

import androidx.compose.runtime.MutableState

/**
 * Flips the flag on every call, so two calls restore the original value.
 */
private class ToggleStateAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}

// Calls the provider lambda currently held in the state
private class LatestProviderAction<T>(private val state: MutableState<() -> T>) : () -> T {
    /**
     * Reads the state on each call, so a replaced lambda takes effect at once.
     */
    override fun invoke(): T {
        return state.value.invoke()
    }
}
