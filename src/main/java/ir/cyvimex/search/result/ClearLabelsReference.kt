/*
 * Clears the tag filter by resubmitting the current filterStateView value with an empty tags list.
 */
package ir.cyvimex.search.result

import search.result.SearchResultViewModel

internal class ClearLabelsReference(private val viewModel: SearchResultViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.submitNewFilter(
                viewModel.filterStateView.value.copy(
                        tags = emptyList(),
                )
        )
    }
}
