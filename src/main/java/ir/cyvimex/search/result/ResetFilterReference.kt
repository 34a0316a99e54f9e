/*
 * Removes the minimum capacity limit by resubmitting the current filterStateView value with
 * minCapacity set to null.
 */
package ir.cyvimex.search.result

import search.result.SearchResultViewModel

internal class ResetFilterReference(private val viewModel: SearchResultViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.submitNewFilter(
                viewModel.filterStateView.value.copy(
                        minCapacity = null,
                )
        )
    }
}
