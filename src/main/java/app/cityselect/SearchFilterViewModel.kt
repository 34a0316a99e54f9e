/*
 * Keeps the search filter screen's state in one StateFlow, filled from three flows of
 * SearchResultViewModel, and sends the edited filter back to it. The init block subscribes to the
 * map, rooms and filter flows in viewModelScope. Each emission copies the current state with only
 * that flow's fields replaced, so the sources do not overwrite each other's fields. Edits such as
 * toggleTag change only the local activeFilter, and nothing reaches searchViewModel until
 * submitFilter normalizes the filter and calls submitNewFilter.
 */
package app.cityselect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.citypicker.di.ProviderFactory
import app.mapper.MiscUtils
import money.Price
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import search.result.SearchResultViewModel
import timber.log.Timber
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SearchFilterViewModel (
    val searchViewModel: SearchResultViewModel,
) : ViewModel() {

    /**
     * Writable inside the module; uiStateFlow exposes the same values read-only.
     */
    internal val uiState = MutableStateFlow(SearchFilterState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Ignores modelClass and returns whatever factory.get() yields, cast unchecked to the
     * requested type.
     */
    class ViewModelFactory(
        private val factory: ProviderFactory
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.get() as T
    }

    init {
        searchViewModel.mapStateView.onEach {
            uiState.value = uiState.value.copy(
                rawTags = it.tags.getOrNull(),
                rawHouseTypes = it.houseTypes.getOrNull(),
                rawRules = it.rules.getOrNull(),
                rawAmenitiesGroups = it.amenitiesGroups.getOrNull(),

                )
        }.launchIn(viewModelScope)

        searchViewModel.roomsStateView.onEach {
            uiState.value = uiState.value.copy(
                primeIsAvailable = it.primeFilterIsAvailable,
                instantIsAvailable = it.instantFilterIsAvailable,
                nightlyIsAvailable =  it.nightlyFilterIsAvailable,
                )
        }.launchIn(viewModelScope)

        searchViewModel.filterStateView.onEach {
            uiState.value = uiState.value.copy(activeFilter = it)
        }.launchIn(viewModelScope)
    }

    fun submitFilter() {
        // Returns without submitting anything when no filter is active.
        val activeFilter = uiState.value.activeFilter ?: return
        // When both price bounds hold exactly these values, no price bound is submitted.
        val isMovedFilterToPrimeFilter =
            activeFilter.maxPrice == Price(15_000_000) &&
                    activeFilter.minPrice == Price(100_000)

        // Non-positive counts are submitted as no count filter.
        val filter = activeFilter.copy(
            bedroomCount = if((activeFilter.bedroomCount ?: 0) <= 0) null else activeFilter.bedroomCount,
            bedCount = if((activeFilter.bedCount ?: 0) <= 0) null else activeFilter.bedCount,
            minCapacity = if((activeFilter.minCapacity ?: 0) <= 0) null else activeFilter.minCapacity,
            minPrice = if(!isMovedFilterToPrimeFilter) activeFilter.minPrice else null,
            maxPrice = if(!isMovedFilterToPrimeFilter) activeFilter.maxPrice else null,
        )

        // Only the normalized copy is sent, while uiState keeps the filter as edited; for example,
        // a bedCount of 0 stays 0 locally but is submitted as null.
        searchViewModel.submitNewFilter(filter)
    }

    /**
     * Replaces tags with MiscUtils.toggleInSet applied to a set of the current tags, so duplicate
     * codes collapse before the call; when no filter is active, activeFilter stays null but
     * uiState is still reassigned.
     */
    fun toggleTag(tagCode: String) {
        Timber.d("toggleTag: $tagCode")
        val activeFilter = uiState.value.activeFilter
        uiState.value = uiState.value.copy(
            activeFilter = activeFilter?.copy(
                tags = MiscUtils.toggleInSet(activeFilter.tags.toSet(), tagCode).toList()
            ),
        )
    }
}
