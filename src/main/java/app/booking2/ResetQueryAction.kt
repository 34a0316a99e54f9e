/*
 * Logs the reset, then clears the query in the view model's mutable search state.
 */
package app.booking2

import timber.log.Timber

class ResetQueryAction(
    private val viewModel: AutoCompleteViewModel
) : () -> Unit {
    override fun invoke() {
        Timber.d("resetQuery")
        val searchState = viewModel.mutableSearchState
        // copy keeps every other field as it is, so only searchQuery becomes null.
        searchState.value = searchState.value.copy(searchQuery = null)
    }
}
