/*
 * Builds Query-type SearchFlowArgs from the view model's current query and hands them to onSubmit.
 */
package app.booking2

import ir.cyvimex.search.searchflow.SearchFlowArgs

class SearchSubmitAction(
    private val viewModel: AutoCompleteViewModel,
    private val onSubmit: (SearchFlowArgs) -> Unit
) : () -> Unit {
    override fun invoke() {
        SearchFlowArgs(
            type = SearchFlowArgs.SearchType.Query(
                value = viewModel.uiState.value.searchQuery
                    ?.trim()
                    .orEmpty()
            ),
            null,
            null,
            null
        ).also(onSubmit)
    }
}
