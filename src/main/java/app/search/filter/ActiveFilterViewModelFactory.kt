package app.search.filter

import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.result.FilterValue
import app.deeplink.PlpScreen
import app.housing.ui.ResultFilterState
import app.map.MapState
import ir.cyvimex.search.result.SearchResultFragment
import search.result.SearchResultViewModel

internal class ActiveFilterViewModelFactory(
    private val savedState: SearchResultViewModel.Factory,
    private val provider: ActiveFilterStateProvider
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: whatever class is asked for, this returns the view model built by
     * savedState.create.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A filter restored from saved state wins over the arguments. Consuming the key clears it,
        // so a second create after the same restore rebuilds from the arguments. Only
        // SearchResultFragment can be rebuilt this way. Any other fragment with no saved filter
        // throws.
        return savedState.create(
            provider.fragment.savedStateRegistry.consumeRestoredStateForKey("ActiveFilterProvider")
                ?.let { BundleCompat.getParcelable(it, "ActiveFilter", ResultFilterState::class.java) }
                ?: when (val fragment = provider.fragment) {
                    is SearchResultFragment -> {
                        // No saved filter yet: build it from the search arguments of the result screen
                        with(fragment.args) {
                            // Only a Region carries a province id. For other place kinds both
                            // region fields stay null.
                            val region = place as? PlpScreen.SearchRequest.Place.Region
                            // Price and room bounds of zero or below count as unset.
                            ResultFilterState(
                                region?.id,
                                region?.provinceId,
                                (place as? PlpScreen.SearchRequest.Place.City)?.id,
                                (place as? PlpScreen.SearchRequest.Place.Neighborhood)?.id,
                                (place as? PlpScreen.SearchRequest.Place.Landmark)?.id,
                                when (sortOrder) {
                                    // Any request order not listed here falls back to Suggested.
                                    PlpScreen.SearchRequest.SortOrder.MinPrice -> ResultFilterState.SortOrder.LowPrice
                                    PlpScreen.SearchRequest.SortOrder.MaxPrice -> ResultFilterState.SortOrder.HighPrice
                                    PlpScreen.SearchRequest.SortOrder.HomePageSort -> ResultFilterState.SortOrder.Improved
                                    else -> ResultFilterState.SortOrder.Suggested
                                },
                                if (checkIn != null && checkOut != null) {
                                    // Dates become a range only when both ends are set. A single
                                    // date is dropped.
                                    FilterValue.Range(checkIn!!, checkOut!!)
                                } else null,
                                minPrice?.takeIf { it > 0 },
                                maxPrice?.takeIf { it > 0 },
                                minRoom?.takeIf { it > 0 },
                                facilities,
                                tags,
                                searchBounds?.run { MapState.SearchBounds(north, east, south, west) },
                                instantBooking,
                                discounted,
                                verifiedHost,
                                specialOffer,
                                placeTypeIds,
                                amenityIds,
                                ruleIds,
                                features,
                                labels
                            )
                        }
                    }

                    else -> throw UnsupportedOperationException("'activeFilter' didn't save in $fragment")
                }
        ) as T
    }
}
