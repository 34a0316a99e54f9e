/*
 * Drives an address search box. Typed text goes into one state flow, and a pipeline watching that
 * flow runs a search once the text settles. On creation, recent items, cities and boxes are loaded
 * once into the same state. Search results and errors are written back as searchItems, which the
 * UI reads through uiState.
 */
package app.booking2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.toMessage
import app.common.result.Result
import app.common.result.Result2
import app.di.FormatUtils
import app.mapper.IndexedDataFactory
import app.model.SearchAutoCompleteEntity
import app.repository2.ListingRepository2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import timber.log.Timber

class AutoCompleteViewModel(
    private val repository: ListingRepository2,
) : ViewModel() {

    internal class ViewModelFactory(
        private val provider: IndexedDataFactory,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return provider.get() as T
        }
    }

    private val state = MutableStateFlow(
        AutoCompleteStateModel(Result2.Empty, null, null, null, null)
    )

    val uiState = state.asStateFlow()

    /** The state itself, for the actions that write to it (ResetQueryAction). */
    internal val mutableSearchState get() = state

    init {
        viewModelScope.launch {
            when (val sugg = repository.getSearchSuggestions()) {
                is Result.Success -> {
                    state.value = state.value.copy(
                        recentItems = sugg.value.recentItems,
                        suggestedCities = sugg.value.cities,
                        suggestedBox = sugg.value.boxes
                    )
                }

                is Result.Failure -> {
                    // On failure the suggestion fields are left unchanged.
                    Timber.w("missed error in showing suggestions")
                }
            }
        }
        // Writing searchItems re-emits the state, but distinctUntilChanged drops it because the
        // trimmed query is unchanged, so only query edits reach fetchItems. For example, typing
        // "ab " after "ab" triggers nothing. debounce(500) then waits for 500 ms of quiet.
        state
            .map { it.searchQuery?.trim() }
            .distinctUntilChanged()
            .debounce(500)
            .onEach {
                fetchItems(it)
            }.launchIn(viewModelScope)
    }

    private var searchJob: Job? = null

    fun fetchItems(query: String?) {
        // Cancelling the previous search stops a slow older response from overwriting the results
        // of a newer query.
        searchJob?.cancel()
        // A null or blank query clears the results without calling the repository.
        if (query.isNullOrBlank()) {
            state.value = state.value.copy(searchItems = Result2.Empty)
            return
        }
        searchJob = viewModelScope.launch {
            when (val result = repository.searchAddress(query)) {
                is Result.Success -> {
                    state.value = state.value.copy(searchItems = Result2.Ok(result.value))
                }

                is Result.Failure -> {
                    state.value = state.value.copy(
                        searchItems = Result2.Error(
                            result.error.toMessage(),
                            result.errorCode
                        )
                    )
                }
            }
        }
    }


    fun onQueryChanged(
        query: String,
    ) {
        Timber.d("queryChanged: $query")
        if (query != state.value.searchQuery) {
            // The query is stored after FormatUtils.toLatinDigits, and the init pipeline picks it
            // up from the state.
            state.value = state.value.copy(searchQuery = FormatUtils.toLatinDigits(query))
        }
    }


    fun saveSelectedSearchItem(model: SearchAutoCompleteEntity) {
        GlobalScope.launch {
            // The save is cancelled if it runs past 2000 ms. Because it runs in GlobalScope,
            // clearing the view model does not cancel it.
            withTimeout(2000) {
                repository.saveSelectedSearchItem(model)
            }
        }
    }


}
