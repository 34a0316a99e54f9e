package app.booking.verification

import androidx.compose.runtime.MutableState

// Flips the held flag on each invocation
internal fun MutableState<Boolean>.ClickAction(): () -> Unit {
    // The value is read when the lambda runs, so each call toggles whatever the state holds at
    // that moment.
    return { value = !value }
}
