/*
 * Writes false into the given boolean state each time it is invoked.
 */
package ir.cyvimex.roommanagement.late_checkout

import androidx.compose.runtime.MutableState

class SetStateFalseAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
