package ep

import androidx.lifecycle.ViewModel
import app.deeplink.PlpScreen.SearchRequest.SortType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Written (it stands nowhere): the older view-based search screens' shared view model; of it, what
 * the sorting step calls: the picked sort order, which the step sets and clears (back to suggested).
 */
class SearchViewModel : ViewModel() {

    data class State(val sortingType: SortType = SortType.Suggested)

    val state = MutableStateFlow(State())

    fun sortingType(type: SortType) {
        state.value = state.value.copy(sortingType = type)
    }

    fun sortingTypeNormal() = sortingType(SortType.Suggested)
}
