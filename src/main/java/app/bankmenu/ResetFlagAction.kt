/*
 * Action that sets the given Compose boolean state to false, which recomposes everything that
 * reads it.
 */
package app.bankmenu

import androidx.compose.runtime.MutableState

internal class ResetFlagAction(
    private val flag: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        flag.value = false
    }
}
