/*
 * A callback that writes back a copy of the search result state with selectedIndex set to -1.
 */
package ir.cyvimex.search.result

class ResetFiltersAction(
    private val fragment: SearchResultFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.uiStateFlow.value.let { state ->
            fragment.viewModel.uiStateFlow.value = state.copy(
                selectedIndex = -1,
            )
        }
    }
}
