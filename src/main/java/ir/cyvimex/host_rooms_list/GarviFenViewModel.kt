package ir.cyvimex.host_rooms_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.result.PagedState
import app.repository2.ListingRepository2
import app.garvifen.GarviFenListFactory
import app.model.RoomEntity2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GarviFenViewModel(private val roomRepository: ListingRepository2) : ViewModel() {
    /**
     * Starts in an empty InitialState keyed by the room id, so the first collection already has a
     * defined value.
     */
    private val mutableUiState =
        MutableStateFlow<PagedState<RoomEntity2>>(PagedState.InitialState(RoomEntity2::id))
    val uiState: StateFlow<PagedState<RoomEntity2>> = mutableUiState

    class ViewModelProviderFactory(private val viewModelProvider: GarviFenListFactory) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked, so this factory must only be asked for GarviFenViewModel.
            return viewModelProvider.get() as T
        }
    }
}
