/*
 * Flips the boolean state, which recomposes whatever reads it, and sets the measurer's d field to
 * true.
 */
package location.information

import androidx.compose.runtime.MutableState

class ToggleMeasureAction(private val toggleState: MutableState<Boolean>, private val constraintMeasurer: m1.m_2) : () -> Unit {
    override fun invoke() {
        val state = toggleState
        state.value = !state.value
        constraintMeasurer.d = true
    }
}
