/*
 * Callback that sets the held state to true and never resets it.
 */
package room.media2

import androidx.compose.runtime.MutableState

class SetTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
