/*
 * Stores each Boolean it is called with into the wrapped Compose state.
 */
package ir.cyvimex.roommanagement.zensavik

import androidx.compose.runtime.MutableState

class BooleanStateSetter(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        state.value = p1
    }
}
