/*
 * Returns a callback that overwrites the held string with each received value.
 */
package app.booking.verification

import androidx.compose.runtime.MutableState

internal fun MutableState<String>.ValueReceiver(): (String) -> Unit {
    return { value = it }
}
