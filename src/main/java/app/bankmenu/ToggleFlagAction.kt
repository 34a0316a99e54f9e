/*
 * Action that inverts the given Compose boolean state on each call, so two calls restore the
 * original value.
 */
package app.bankmenu

import androidx.compose.runtime.MutableState

internal class ToggleFlagAction(
    private val flag: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        val c = flag.value
        flag.value = !c
    }
}
