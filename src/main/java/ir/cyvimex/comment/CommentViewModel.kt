/*
 * Holds the comment flow's state in a StateFlow seeded with the room, host and booking ids, where
 * -1 marks an absent id. Loading is delegated to lambda objects invoked with this view model. Room
 * points start loading on creation. loadPage fetches room comments plus points, or host comments
 * when no room id is set. Dagger's assisted injection supplies the three ids at creation.
 */
package ir.cyvimex.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import comment.viewmodel.CommentViewState
import app.common.result.PagedState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository2.ListingRepository2
import comment.viewmodel.HostCommentsLambda
import comment.viewmodel.RoomCommentsLambda
import comment.viewmodel.RoomPointsLambda
import review.comment.Comment

class CommentViewModel @AssistedInject constructor(
    internal val roomRepository: ListingRepository2,
    @Assisted("roomId") roomId: Long,
    @Assisted("hostId") hostId: Long,
    @Assisted("bookingId") bookingId: Long
) : ViewModel() {
    /**
     * Internal rather than private, so the mutable flow is reachable anywhere in the module; other
     * readers should use uiState.
     */
    internal val _uiState: MutableStateFlow<CommentViewState> = MutableStateFlow(CommentViewState())
    val uiState = _uiState.asStateFlow()

    init {
        _uiState.value = _uiState.value.copy(roomId = roomId, hostId = hostId, bookingId = bookingId)
        // Points are fetched at once only for a room; a host-only or booking-only screen skips
        // them.
        if (roomId != -1L) viewModelScope.launch { RoomPointsLambda(this@CommentViewModel, roomId)() }
    }

    /**
     * The room id takes precedence over the host id; when both are -1 the call does nothing.
     */
    fun loadPage(page: Int) {
        if (uiState.value.roomId != -1L) {
            val roomId = uiState.value.roomId
            // Pages are 50 items. Page 0 gives offset 0 and clears the comments first, while page
            // 2 gives offset 100 and leaves the current list in place.
            val offset = page * 50
            if (offset == 0) reset()
            viewModelScope.launch {
                // coroutineScope waits for both child loads, and a failure in one cancels the
                // other.
                coroutineScope {
                    launch { RoomPointsLambda(this@CommentViewModel, roomId)() }
                    launch { RoomCommentsLambda(this@CommentViewModel, roomId, page)() }
                }
            }
        } else if (uiState.value.hostId != -1L) {
            val hostId = uiState.value.hostId
            val offset = page * 50
            if (offset == 0) reset()
            viewModelScope.launch { HostCommentsLambda(this@CommentViewModel, hostId, page)() }
        }
    }

    /**
     * Replaces only the comment list with an initial paged state keyed by commentId; the ids and
     * other fields are kept.
     */
    fun reset() {
        _uiState.value = _uiState.value.copy(
            comments = PagedState.InitialState(Comment::commentId),
        )
    }

    @AssistedFactory
    interface CommentViewModelFactory {
        fun create(
            @Assisted("roomId") roomId: Long,
            @Assisted("hostId") hostId: Long,
            @Assisted("bookingId") bookingId: Long,
        ): CommentViewModel
    }
}
