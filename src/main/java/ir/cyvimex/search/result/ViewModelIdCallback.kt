/*
 * Adapts SearchResultViewModel.toggleFavorite into a (Long) -> Unit callback, passing each id
 * straight through.
 */
package ir.cyvimex.search.result

import search.result.SearchResultViewModel

class ViewModelIdCallback(
    private val viewModel: SearchResultViewModel
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        viewModel.toggleFavorite(id)
    }

}
