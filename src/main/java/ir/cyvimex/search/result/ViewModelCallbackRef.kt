/*
 * Forwards a no-argument callback straight to the view model's clearFilter.
 */
package ir.cyvimex.search.result

import search.result.SearchResultViewModel

internal class ViewModelCallbackRef(private val viewModel: SearchResultViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.clearFilter()
    }
}
