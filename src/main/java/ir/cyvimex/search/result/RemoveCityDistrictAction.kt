/*
 * Callback that logs, clears the city on the fragment's searchState by passing null to setCity,
 * then resets the dismiss handle if one was given.
 */
package ir.cyvimex.search.result

import app.handle.ResettableHandle
import timber.log.Timber

class RemoveCityDistrictAction(
    private val fragment: SearchResultFragment,
    private val onDismiss: ResettableHandle?,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.searchState

        Timber.d("removeSelectedCityDistrict")
        viewModel.setCity(null)
        onDismiss?.reset()
    }
}
