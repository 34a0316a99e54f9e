/*
 * Click handler for dropdown items. It reports (quantity, 0) to onChange, then flips the shared
 * expanded flag.
 */
package app.checkout

import androidx.compose.runtime.MutableState

internal class ToggleExpandAction(
    private val onChange: (Int, Int) -> Unit,
    private val quantity: Int,
    private val expandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        this.onChange(this.quantity, 0)
        // Toggling instead of setting false means a click on an open menu closes it.
        this.expandedState.value = !this.expandedState.value
    }
}
