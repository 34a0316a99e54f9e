/*
 * Builds a callback that sets the shared visibility flag to false.
 */
package app.cityselect

import androidx.compose.runtime.MutableState

fun HideExpandedAction(visible: MutableState<Boolean>): () -> Unit {
    return { visible.value = false }
}
