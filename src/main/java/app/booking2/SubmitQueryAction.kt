package app.booking2

import Y.o0_2

class SubmitQueryAction(
    private val viewModel: AutoCompleteViewModel,
    private val state: o0_2<AutoCompleteStateModel>
) : () -> Unit {
    override fun invoke() {
        // Reads the state when invoked, so the latest query is sent, possibly null.
        viewModel.fetchItems(state.value.searchQuery)
    }
}
