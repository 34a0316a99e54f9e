/*
 * A no-argument callback that asks the view model to load more rooms on each call.
 */
package ir.cyvimex.search.result

import search.result.SearchResultViewModel

class ViewModelRefreshCallback(
    private val viewModel: SearchResultViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadMoreRooms()
    }
}
