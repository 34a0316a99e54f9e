/*
 * Callback object that writes the negated flag back into the MutableState, so readers of it are
 * notified. It also marks the constraint set through its internal knownDirty field, which can be
 * reached only because of the file-level suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelvemex

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Every invocation, whatever the mode, inverts flag and sets store.knownDirty to true.
 */
internal class ToggleAction(
    private val mode: Int,
    private val flag: MutableState<Boolean>,
    private val store: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                flag.value = !flag.value
                store.knownDirty = true
            }
            else -> {
                flag.value = !flag.value
                store.knownDirty = true
            }
        }
    }
}
