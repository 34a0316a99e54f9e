/*
 * A zero-argument function that sends SearchEvent.Back to the view model.
 */
package app.search.ui

internal class BackCallback(private val viewModel: SearchRoomsViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onEvent(SearchEvent.Back)
    }
}
