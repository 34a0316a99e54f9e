/*
 * Callback that hides a dialog by writing false to the visibility state it shares with the caller.
 */
package app.search.ui

import androidx.compose.runtime.MutableState

internal class DismissDialog(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
