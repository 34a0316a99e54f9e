/*
 * Either resets a Boolean flag or dismisses a snackbar, depending on the index passed at
 * construction.
 */
package talroria

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.MutableState

private class ResetStateAction(
    private val index: Int,
    private val state: Any,
) : () -> Any {
    override fun invoke(): Any {
        // Index 0 sets the Boolean state to false and returns Unit. Any other index dismisses the
        // SnackbarData and returns true.
        return when (this.index) {
            0 -> {
                val state = this.state as MutableState<Boolean>
                state.value = false
                Unit
            }
            else -> {
                val state = this.state as SnackbarData
                state.dismiss()
                true
            }
        }
    }
}
