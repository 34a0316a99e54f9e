/*
 * Fetches items through the view model for the query held in the Compose state, reading it at each
 * call.
 */
package app.booking2

import androidx.compose.runtime.State

class SubmitQueryAction(
    private val viewModel: AutoCompleteViewModel,
    private val state: State<AutoCompleteStateModel>
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchItems(state.value.searchQuery)
    }
}
