/*
 * Clears sorting by resubmitting the current filterState value with an empty sort list, keeping
 * every other field.
 */
package ir.cyvimex.search.result

import search.result.SearchResultViewModel

internal class ResetSortReference(private val viewModel: SearchResultViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.submitNewFilter(
                viewModel.filterState.value.copy(
                        sort = emptyList(),
                )
        )
    }
}
