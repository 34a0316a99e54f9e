/*
 * Calls loadMoreRooms on each invocation, the same call that ViewModelRefreshCallback makes.
 */
package ir.cyvimex.search.result

import search.result.SearchResultViewModel

class ViewModelResetCallback(
    private val viewModel: SearchResultViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadMoreRooms()
    }

}
