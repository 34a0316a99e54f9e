/*
 * Adapts SearchResultViewModel.setFilterFlag into a (Boolean) -> Unit callback, passing the flag
 * through unchanged.
 */
package ir.cyvimex.search.result

import search.result.SearchResultViewModel

class ViewModelBooleanCallback(
    private val viewModel: SearchResultViewModel
) : (Boolean) -> Unit {
    override fun invoke(needFavorite: Boolean) {
        viewModel.setFilterFlag(needFavorite)
    }

}
