/*
 * Like ValueReceiver, but each incoming string passes through normalize before it is stored.
 */
package app.booking.verification

import androidx.compose.runtime.MutableState
import app.ui.normalize

internal fun MutableState<String>.NormalizedValueReceiver(): (String) -> Unit {
    return { value = normalize(it) }
}
