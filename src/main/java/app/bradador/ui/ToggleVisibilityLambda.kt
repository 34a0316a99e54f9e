/*
 * Each call inverts visibleState, then sets the measurer's d field to true.
 */
package app.bradador.ui

import Y.o0_2
import m1.m_2

class ToggleVisibilityLambda(
    val visibleState: o0_2<Boolean>,
    val measurer: m_2
): Function0<Unit> {
    override fun invoke() {
        visibleState.value = !visibleState.value
        measurer.d = true
    }
}
