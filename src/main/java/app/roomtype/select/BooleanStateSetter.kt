/*
 * Wraps a Compose boolean state as a plain function that overwrites its value.
 */
package app.roomtype.select

import androidx.compose.runtime.MutableState

class BooleanStateSetter(
    private val state: MutableState<Boolean>
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        state.value = value
    }
}
