/*
 * Flips a boolean state and sets the constraint set's knownDirty flag; because it flips instead of
 * assigning, every call changes the state's value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleExpandedAction(
    val remeasureRequester: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        remeasureRequester.value = !remeasureRequester.value
        constraintSet.knownDirty = true
    }
}
