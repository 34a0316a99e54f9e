/*
 * Each call flips the outside-parking flag and marks the inline constraint set dirty, so the
 * layout rebuilds its constraints on the next measure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelnolia

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleOutsideParkingAction(
    private val outsideParkingState: MutableState<Boolean>,
    private val constraintsState: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        outsideParkingState.value = !outsideParkingState.value
        constraintsState.knownDirty = true
    }
}
