/*
 * Returns a callback that flips a boolean state and marks the inline constraint set as dirty. For
 * every key the callback does the same thing.
 */
package telvivio

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private fun ToggleStateAction(
    key: Int,
    scope: MutableState<Boolean>,
    value: ConstraintSetForInlineDsl
): () -> Unit {
    when (key) {
        0 -> {
            return {
                scope.value = !scope.value
                // Marking the set dirty lets the layout know its constraints must be recomputed
                // after the toggle.
                value.knownDirty = true
            }
        }
    }
    return {
        scope.value = !scope.value
        value.knownDirty = true
    }
}
