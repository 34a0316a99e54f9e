/*
 * Toggles the availability filter between true and null. True becomes null, while null or false
 * becomes true, so false is never submitted.
 */
package ir.cyvimex.search.result

import search.result.SearchResultViewModel

internal class ToggleAvailabilityReference(private val viewModel: SearchResultViewModel) : Function0<Unit> {
    override fun invoke() {
        val current = viewModel.filterState.value.isAvailable
        val new = when (current) {
            true -> null
            else -> true
        }
        viewModel.submitNewFilter(viewModel.filterState.value.copy(
                isAvailable = new
        ))
    }
}
