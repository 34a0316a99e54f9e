/*
 * Forwards each received string unchanged to the view model's toggleTag.
 */
package ir.cyvimex.search.result

import app.cityselect.SearchFilterViewModel

class QueryChangeHandler(
    private val viewModel: SearchFilterViewModel,
) : (String) -> Unit {
    override fun invoke(tag: String) {
        viewModel.toggleTag(tag)
    }
}
