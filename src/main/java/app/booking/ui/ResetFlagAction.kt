/*
 * Callback that hides something by setting the shared visibility flag to false. Calling it again
 * changes nothing.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState

private class ResetFlagAction(
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
