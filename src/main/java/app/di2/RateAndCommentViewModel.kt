/*
 * Drives the rate-and-comment screen by keeping one RateAndCommentUiState in a MutableStateFlow
 * and replacing it through copy on each change. Construction copies the ids into state and starts
 * loading the room's name and first image and the booking's comment permission. The UI then feeds
 * in scores, recommendation, text, points and photos, and submitting hands this view model to an
 * action object run in viewModelScope.
 */
package app.di2

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.Result2
import app.model.CommentPermissionStatusHolder.CommentPermissionStatus
import app.network.UserInfoProvider
import app.repository2.ListingRepository2
import comment.viewmodel.CommentResult
import imagecropper.ImageHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Both ids must be non-null at construction, because init asserts them with !!; -1 marks an id as
 * absent and skips its load.
 */
class RateAndCommentViewModel(
    internal val roomRepository: ListingRepository2,
    private val userInfoProvider: UserInfoProvider,
    roomId: Long?,
    val bookingId: Long?,
    val fileHelper: ImageHelper,
) : ViewModel() {
    internal val _uiState: MutableStateFlow<RateAndCommentUiState> =
        MutableStateFlow(RateAndCommentUiState())

    /** The screen's state; the points editors write their additions into it directly. */
    val uiState: MutableStateFlow<RateAndCommentUiState> get() = _uiState

    /**
     * Channel() is a rendezvous channel, so a send suspends until a collector takes it, and
     * receiveAsFlow hands each event to only one collector.
     */
    internal val _events = Channel<CommentResult>()
    val events = _events.receiveAsFlow()

    /** The signed-in user, whose id goes with each score and comment. */
    internal val commentStatusProvider: UserInfoProvider get() = userInfoProvider

    init {
        //init room name and image
        if (roomId!! != -1L) {
            _uiState.value = _uiState.value.copy(roomId = roomId)
            viewModelScope.launch {
                // Only a Success fills in the name and image; any other result leaves both null.
                when (val result = roomRepository.getHistory(roomId)) {
                    is Result.Success -> {
                        val data = result.value
                        _uiState.value = _uiState.value.copy(
                            roomName = data.name,
                            roomImage = data.images.firstOrNull(),
                        )
                    }

                    else -> {}
                }
            }
        }
        // The status request runs only for a real booking; with -1 the permission stays Empty.
        if (bookingId!! != -1L) {
            _uiState.value = _uiState.value.copy(bookingId = bookingId)
            getCommentStatus(bookingId)
        }
    }

    override fun onCleared() {
        // Empties the chosen photo list as the view model is destroyed.
        _uiState.value = _uiState.value.copy(selectedMedia = emptyList())
    }

    fun getCommentStatus(bookingId: Long?) {
        // A null id returns before Loading is set, so the status stays as it was.
        if (bookingId == null) return
        _uiState.value =
            _uiState.value.copy(submitCommentPermissionStatus = Result2.Loading())
        viewModelScope.launch {
            when (val result = roomRepository.getStatusHistory(bookingId)) {
                is Result.Success -> {
                    val data = result.value
                    _uiState.value = _uiState.value.copy(
                        submitCommentPermissionStatus = Result2.Ok(data.status)
                    )
                }

                is Result.Failure -> {
                    // A failed request is reported as Ok with Unknow, so this field never
                    // holds a failure.
                    _uiState.value = _uiState.value.copy(
                        submitCommentPermissionStatus = Result2.Ok(CommentPermissionStatus.Unknow)
                    )
                }
            }
        }
    }

    fun updateCriteria(ratingsUiState: RatingsUiState) {
        // Replaces the whole ratings object, so callers pass the full updated criteria rather than
        // a change.
        _uiState.value = _uiState.value.copy(criteria = ratingsUiState)
    }

    /** One criterion's score changed on the rating page. */
    fun onCriteriaChanged(ratingsUiState: RatingsUiState) = updateCriteria(ratingsUiState)

    fun onRecommendationChanged(option: app.config2.ChoiceOption) {
        _uiState.value = _uiState.value.copy(recommendation = option)
    }

    /** Sends the six scores and the recommendation (SubmitRoomRateAction). */
    fun onSubmit() {
        // The action receives this view model and the launched coroutine's scope; viewModelScope
        // cancels it if the screen is cleared.
        viewModelScope.launch { SubmitRoomRateAction(this@RateAndCommentViewModel)(this) }
    }

    /** The scores are kept: the stay's comment page follows. */
    internal fun onSuccess(bookingId: Long?) {
        if (bookingId == null) return
        // Grants CAN_SUBMIT locally without asking the server again.
        _uiState.value = _uiState.value.copy(
            submitCommentPermissionStatus = Result2.Ok(CommentPermissionStatus.CAN_SUBMIT)
        )
    }

    fun onCommentChange(text: String) {
        // Any edit clears the earlier validation message.
        _uiState.value = _uiState.value.copy(commentText = text, commentTextError = "")
    }

    fun removePositivePoint(point: String) {
        // List minus drops only the first equal entry: ["a","a","b"] minus "a" gives ["a","b"],
        // and a missing point leaves the list as is.
        _uiState.value = _uiState.value.copy(positivePoints = _uiState.value.positivePoints - point)
    }

    fun removeNegativePoint(point: String) {
        _uiState.value = _uiState.value.copy(negativePoints = _uiState.value.negativePoints - point)
    }

    fun removeImage(uri: Uri) {
        // Same first-match removal as the points, compared by Uri equality.
        _uiState.value = _uiState.value.copy(selectedMedia = _uiState.value.selectedMedia - uri)
    }

    /** Sends the comment with its points and photos (SubmitCommentWithMediaAction). */
    fun submitComment() {
        viewModelScope.launch { SubmitCommentWithMediaAction(this@RateAndCommentViewModel)(this) }
    }

    interface Factory {
        fun create(roomId: Long?, bookingId: Long?): RateAndCommentViewModel
    }
}
