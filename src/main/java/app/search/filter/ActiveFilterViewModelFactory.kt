/*
 * Creates the search result view model, giving it a ResultFilterState restored from the fragment's
 * saved state under the ActiveFilterProvider key, the key ActiveFilterStateProvider registers.
 * With nothing restored, the filter is instead built from the arguments of a SearchResultFragment.
 * Any other fragment without saved state makes create throw UnsupportedOperationException. A city
 * landing narrows cities to its single city; otherwise the argument's city list is used.
 */
package app.search.filter

import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.housing.ui.HousingSortType
import app.deeplink.PlpScreen
import app.housing.ui.ResultFilterState
import ir.cyvimex.search.result.searchQuery
import ir.cyvimex.search.result.SearchResultFragment
import search.result.SearchResultViewModel

/**
 * Pairs the view model factory with the provider whose fragment supplies both the saved state and
 * the navigation arguments.
 */
internal class ActiveFilterViewModelFactory(
    private val savedState: SearchResultViewModel.Factory,
    private val provider: ActiveFilterStateProvider
) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked: whatever savedState.create returns is taken to be the requested
     * model class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // consumeRestoredStateForKey hands the bundle out once, so a second create after the same
        // restore gets null and rebuilds from the arguments; it must also run after the fragment's
        // state is restored.
        return savedState.create(
            provider.fragment.savedStateRegistry.consumeRestoredStateForKey("ActiveFilterProvider")
                ?.let { BundleCompat.getParcelable(it, "ActiveFilter", ResultFilterState::class.java) }
                ?: when (val fragment = provider.fragment) {
                    is SearchResultFragment -> {
                        // No saved filter yet: build it from the search arguments of the result screen
                        with(fragment.args) {
                            // Only a province landing carries a province code. For other landings the
                            // provinces stay empty.
                            val region = landing as? PlpScreen.SearchRequest.LandingType.ProvinceLanding
                            // A guest count of zero or below counts as unset.
                            ResultFilterState(
                                searchTerm = searchQuery,
                                provinces = listOfNotNull(region?.a),
                                cities = (landing as? PlpScreen.SearchRequest.LandingType.CityLanding)?.let { setOf(it.a) } ?: cities.toSet(),
                                sortOrder = when (sortType) {
                                    // Only these three sort types have their own mapping; any
                                    // other value falls back to Suggested.
                                    PlpScreen.SearchRequest.SortType.MinPricePriority -> HousingSortType.LowPrice
                                    PlpScreen.SearchRequest.SortType.MaxPricePriority -> HousingSortType.HighPrice
                                    PlpScreen.SearchRequest.SortType.ImprovementPriority -> HousingSortType.Improved
                                    else -> HousingSortType.Suggested
                                },
                                dateRange = if (checkIn != null && checkOut != null) {
                                    // Reached only when both dates are set; a lone check-in or
                                    // check-out leaves dateRange null.
                                    ResultFilterState.DateRange(checkIn!!, checkOut!!)
                                } else null,
                                minCapacity = personCount?.takeIf { it > 0 },
                                isAroundLocation = includeAroundLocations,
                            )
                        }
                    }

                    else -> throw UnsupportedOperationException("'activeFilter' didn't save in $fragment")
                }
        ) as T
    }
}
