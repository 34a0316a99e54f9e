/*
 * A function object that passes each new query string straight to the view model's onQueryChanged.
 */
package app.booking2

class QueryChangeHandler(
    private val viewModel: AutoCompleteViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.onQueryChanged(it)
    }
}
