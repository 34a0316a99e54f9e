package pelvemex

import androidx.compose.runtime.MutableState

/**
 * Every invocation, whatever the mode, inverts flag and sets store.d to true.
 */
internal class ToggleAction(
    private val mode: Int,
    private val flag: MutableState<Boolean>,
    private val store: m1.m_2
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                flag.value = !flag.value
                store.d = true
            }
            else -> {
                flag.value = !flag.value
                store.d = true
            }
        }
    }
}
