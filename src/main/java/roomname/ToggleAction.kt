/*
 * Click handler that flips expandedState and sets measureCache.d to true on each call.
 */
package roomname

import androidx.compose.runtime.MutableState

class ToggleAction(
    val expandedState: MutableState<Boolean>,
    val measureCache: m1.m_2
) : () -> Unit {

    override fun invoke() {
        expandedState.value = !expandedState.value
        measureCache.d = true
    }
}
