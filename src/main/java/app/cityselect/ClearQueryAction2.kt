/*
 * Clears the search query by resetting the shared query state when invoked.
 */
package app.cityselect

import androidx.compose.runtime.MutableState

class ClearQueryAction2(
    val queryState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        queryState.value = ""
    }
}
