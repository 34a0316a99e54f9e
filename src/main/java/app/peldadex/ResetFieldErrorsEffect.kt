package app.peldadex

import app.ui2.SwipeableState
import androidx.compose.runtime.MutableState

// Clears the selection once both sheets are hidden.
suspend fun ResetFieldErrorsEffect(
    state: SwipeableState,
    state2: SwipeableState,
    state3: MutableState<Long?>
) {
    // If either sheet is still visible, the selection is kept.
    if (!state.isVisible() && !state2.isVisible()) {
        state3.value = null
    }
}
