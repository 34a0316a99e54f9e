package searchfilter

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The older search's filter values as its filter screen edits them; null is no filter. */
data class SearchFilterParams(
    val instant: Boolean? = null,
    val sepidPack: Boolean? = null,
    val primeRooms: Boolean? = null,
    val personCapacity: Int? = null,
    val bedCount: Int? = null,
    val bedRoomCount: Int? = null,
    val priceFrom: Double? = null,
    val priceTo: Double? = null,
)

/** The older search's filter screen's state: its filter values. */
data class SearchFilterState(val params: SearchFilterParams? = SearchFilterParams())

/** The older search's filter view model: the screen's controls write the filter into [mutableState] as they change. */
class SearchFilterViewModel : ViewModel() {
    val mutableState = MutableStateFlow(SearchFilterState())
    val state: StateFlow<SearchFilterState> get() = mutableState

    /** Drops every filter value. */
    fun clearFilters() {
        mutableState.value = SearchFilterState()
    }
}
