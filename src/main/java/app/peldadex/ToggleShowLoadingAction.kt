/*
 * Flips a loading flag and marks the inline constraint set as dirty.
 */
package app.peldadex

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleShowLoadingAction(
    private val isLoading: MutableState<Boolean>,
    private val layoutInvalidator: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        isLoading.value = !isLoading.value
        // This makes ConstraintLayout apply the constraints again on its next measure.
        layoutInvalidator.knownDirty = true
    }
}
