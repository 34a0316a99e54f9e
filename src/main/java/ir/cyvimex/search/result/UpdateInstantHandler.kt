/*
 * A Boolean callback that logs the value and stores it as isInstant on the filter view model's
 * active filter.
 */
package ir.cyvimex.search.result

import app.cityselect.SearchFilterViewModel
import timber.log.Timber

class UpdateInstantHandler(
    private val searchViewModel: SearchFilterViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        Timber.d("updateInstant: $value")
        searchViewModel.uiState.value.let { state ->
            searchViewModel.uiState.value = state.copy(
                activeFilter = state.activeFilter?.copy(
                    isInstant = value,
                ),
            )
        }
    }
}
