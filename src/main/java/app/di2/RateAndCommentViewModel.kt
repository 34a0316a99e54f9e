package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.Result2
import app.model.CommentPermissionStatusHolder.CommentPermissionStatus
import app.network.UserInfoProvider
import app.repository2.ListingRepository
import imagecropper.ImageHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RateAndCommentViewModel(
    private val roomRepository: ListingRepository,
    private val userInfoProvider: UserInfoProvider,
    roomId: Long?,
    private val bookingId: Long?,
    val fileHelper: ImageHelper,
) : ViewModel() {
    private val mutableUiState: MutableStateFlow<RateAndCommentUiState> =
        MutableStateFlow(RateAndCommentUiState())
    val uiState: StateFlow<RateAndCommentUiState> = mutableUiState.asStateFlow()

    /**
     * The default channel has no buffer, so a send waits for a collector. receiveAsFlow gives each
     * event to only one collector.
     */
    private val eventChannel = Channel<RateAndCommentViewEvent>()
    val events = eventChannel.receiveAsFlow()

    /**
     * A null roomId or bookingId throws here. -1 skips that branch.
     */
    init {
        //init room name and image
        if (roomId!! != -1L) {
            // roomId is stored before the fetch, so it is kept even if the fetch fails.
            mutableUiState.value = mutableUiState.value.copy(roomId = roomId)
            viewModelScope.launch {
                // On failure roomName and roomImage stay null. roomImage is also null when there
                // are no images.
                when (val result = roomRepository.getHistory(roomId)) {
                    is Result.Success -> {
                        val data = result.value
                        mutableUiState.value = mutableUiState.value.copy(
                            roomName = data.name,
                            roomImage = data.images.firstOrNull(),
                        )
                    }

                    else -> {}
                }
            }
        }
        if (bookingId!! != -1L) {
            mutableUiState.value = mutableUiState.value.copy(bookingId = bookingId)
            getCommentStatus(bookingId)
        }
    }




    override fun onCleared() {
        mutableUiState.value = mutableUiState.value.copy(selectedMedia = emptyList())
    }




    fun getCommentStatus(bookingId: Long?) {
        if (bookingId == null) return
        // Loading is set before the coroutine starts, so the UI sees it at once.
        mutableUiState.value =
            mutableUiState.value.copy(submitCommentPermissionStatus = Result2.Loading())
        viewModelScope.launch {
            when (val result = roomRepository.getStatusHistory(bookingId)) {
                is Result.Success -> {
                    val data = result.value
                    mutableUiState.value = mutableUiState.value.copy(
                        submitCommentPermissionStatus = Result2.Success(data.status)
                    )
                }

                is Result.Failure -> {
                    // A failed request is reported as Success with Unknow, so this field never
                    // holds a failure.
                    mutableUiState.value = mutableUiState.value.copy(
                        submitCommentPermissionStatus = Result2.Success(CommentPermissionStatus.Unknow)
                    )
                }
            }
        }
    }




    fun updateCriteria(ratingsUiState: RatingsUiState) {
        mutableUiState.value = mutableUiState.value.copy(criteria = ratingsUiState)
    }




    interface Factory {
        fun create2(roomId: Long?, bookingId: Long?): RateAndCommentViewModel
    }
}
