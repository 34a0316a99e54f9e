/*
 * Serves as one function object for two actions chosen by kind: calling a stored lambda, or
 * flipping a boolean MutableState.
 */
package bankaccount.newaccount.ui

import androidx.compose.runtime.MutableState

internal class ToggleOrInvokeLambda(
    private val kind: Int,
    private val target: Any,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // With kind 0, target has to be a () -> Unit or the cast throws.
                val invokeLambda = target as () -> Unit
                invokeLambda()
            }

            else -> {
                // Any nonzero kind expects a MutableState holding a Boolean. For example, kind 1
                // on a state holding false sets it to true.
                val toggle = target as MutableState<Boolean>
                toggle.value = !toggle.value
            }
        }
    }
}
