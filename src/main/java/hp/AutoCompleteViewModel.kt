package hp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.repository2.ListingRepository2
import bh.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.model.SearchAutoCompleteEntity as Suggestion
import nh.SearchAutoCompleteEntity

/**
 * Written (it stands nowhere): the state of the search flow's auto-complete step: the typed
 * [query], its search [result], and before any query the recent searches and popular cities and
 * boxes.
 */
data class AutoCompleteState(
    val query: String? = null,
    val result: Resource<List<SearchAutoCompleteEntity>> = Resource.Idle,
    val recentSearches: List<SearchAutoCompleteEntity>? = null,
    val popularCities: List<SearchAutoCompleteEntity.City>? = null,
    val popularBoxes: List<SearchAutoCompleteEntity.Box>? = null,
)

/**
 * Written (it stands nowhere): the auto-complete step's view model on the listing repository: the
 * suggestions once, then a search for each query that stays unchanged for 500 ms (none for a
 * blank one); a picked row is saved as a recent search.
 */
class AutoCompleteViewModel(private val repository: ListingRepository2) : ViewModel() {

    class Factory(private val repository: ListingRepository2) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AutoCompleteViewModel(repository) as T
    }

    val mutableState = MutableStateFlow(AutoCompleteState())
    val state: StateFlow<AutoCompleteState> get() = mutableState

    /** What each row stands for in the repository's terms, to save the picked one. */
    private val sources = HashMap<SearchAutoCompleteEntity, Suggestion>()

    init {
        viewModelScope.launch {
            val suggestions = repository.getSearchSuggestions()
            if (suggestions is Result.Success) {
                mutableState.value = mutableState.value.copy(
                    recentSearches = suggestions.value.recentItems.mapLast(),
                    popularCities = suggestions.value.cities.mapLast().filterIsInstance<SearchAutoCompleteEntity.City>(),
                    popularBoxes = suggestions.value.boxes.mapLast().filterIsInstance<SearchAutoCompleteEntity.Box>(),
                )
            }
        }
        mutableState
            .map { it.query }
            .distinctUntilChanged()
            .debounce(500)
            .onEach { search(it) }
            .launchIn(viewModelScope)
    }

    private suspend fun search(query: String?) {
        if (query.isNullOrBlank()) {
            mutableState.value = mutableState.value.copy(result = Resource.Idle)
            return
        }
        mutableState.value = mutableState.value.copy(result = Resource.Loading)
        val result = when (val found = repository.searchAddress(query)) {
            is Result.Success -> Resource.Success(found.value.mapLast())
            is Result.Failure -> Resource.Error(found.error)
        }
        // A later query's answer wins: an older one is dropped.
        if (mutableState.value.query == query) {
            mutableState.value = mutableState.value.copy(result = result)
        }
    }

    fun onItemSelected(item: SearchAutoCompleteEntity) {
        val source = sources[item] ?: return
        viewModelScope.launch { repository.saveSelectedSearchItem(source) }
    }

    private fun List<Suggestion>.mapLast(): List<SearchAutoCompleteEntity> =
        mapIndexed { i, it -> toEntity(it, i == lastIndex).also { entity -> sources[entity] = it } }

    /** The repository's rows (as `app.mapper.AutoCompleteMapper` fills them) as this step's. */
    private fun toEntity(item: Suggestion, isLast: Boolean): SearchAutoCompleteEntity = when (item) {
        is Suggestion.CityAutoComplete ->
            SearchAutoCompleteEntity.City(item.cityCode, item.name, item.regionName.orEmpty(), item.cityId, isLast)
        is Suggestion.BoxAutoComplete -> SearchAutoCompleteEntity.Box(item.boxCode, item.name, item.index, isLast)
        is Suggestion.ProvinceAutoComplete ->
            SearchAutoCompleteEntity.Province(item.provinceCode, item.name, item.provinceId, isLast)
        is Suggestion.PlaceAutoComplete ->
            SearchAutoCompleteEntity.Room(item.placeId, item.name, item.placeType.orEmpty(), isLast)
        is Suggestion.LandmarkAutoComplete ->
            SearchAutoCompleteEntity.Site(item.landmarkCode, item.name, item.landmarkId, isLast)
        else -> SearchAutoCompleteEntity.Site("", item.name, 0, isLast)
    }
}
