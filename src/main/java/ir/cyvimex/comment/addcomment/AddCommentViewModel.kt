/*
 * Holds the comment form's state in one flow. loadComment fills in the stay from the booking
 * details, the toggle and add/remove calls edit the recommendation and point lists, and submit
 * posts them. Each change replaces the whole state with a copy, and submit needs a loaded stay.
 */
package ir.cyvimex.comment.addcomment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.hosting.remote.HostRoomRepository
import app.network.UserInfoProvider
import app.repository.BookingRepositoryAdapter
import commentform.AddCommentState
import commentform.CommentStay
import commentform.SubmitEvent
import ir.cyvimex.comment.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import resource.Resource

/**
 * Written (it stands nowhere): the comment form's view model. It loads the stay (the booking's
 * room, price and dates), keeps the guest's points and recommendation, and sends the comment: the
 * points as its text and as its positive and negative points.
 */
class AddCommentViewModel(
    private val bookings: BookingRepositoryAdapter,
    private val rooms: HostRoomRepository,
    private val userInfo: UserInfoProvider,
) : ViewModel() {
    val mutableState = MutableStateFlow(AddCommentState())
    val state: StateFlow<AddCommentState> = mutableState

    suspend fun loadComment(commentId: Long) {
        // The given id is what is passed to getBookingDetails, and it is also the bookingId
        // fallback below.
        val comment = when (val result = bookings.getBookingDetails(commentId)) {
            is Result.Success -> result.value.let {
                // The price excludes the extra-person amount: a total of 1200 with extra 200 gives
                // price 1000 and extraPrice 200.
                val extra = it.extraPersonAmount ?: 0.0
                Resource.Success(
                    CommentStay(
                        bookingId = it.bookingId ?: commentId,
                        roomId = it.roomId ?: -1L,
                        title = it.roomTitle.orEmpty(),
                        price = (it.totalAmount ?: 0.0) - extra,
                        extraPrice = extra,
                        checkIn = it.fromDateTime,
                        checkOut = it.toDateTime,
                    )
                )
            }
            is Result.Failure -> Resource.Failure(result.error)
        }
        // Only the comment field is replaced; the points and recommendation already entered are
        // kept.
        mutableState.value = mutableState.value.copy(comment = comment)
    }

    fun onToggleChecked(checkedId: Int, isChecked: Boolean) {
        // Unchecking is ignored; a checked ok_toggleEnter sets recommended to true, and any other
        // checked button sets it to false.
        if (isChecked) mutableState.value = mutableState.value.copy(recommended = checkedId == R.id.ok_toggleEnter)
    }

    fun addPositive(text: String?) {
        // Null or blank text is dropped; duplicates are kept and the text is stored untrimmed.
        if (!text.isNullOrBlank()) mutableState.value = mutableState.value.let { it.copy(positiveItems = it.positiveItems + text) }
    }

    fun addNegative(text: String?) {
        if (!text.isNullOrBlank()) mutableState.value = mutableState.value.let { it.copy(negativeItems = it.negativeItems + text) }
    }

    fun removePositive(position: Int) {
        mutableState.value = mutableState.value.let { it.copy(positiveItems = it.positiveItems.filterIndexed { i, _ -> i != position }) }
    }

    fun removeNegative(position: Int) {
        mutableState.value = mutableState.value.let { it.copy(negativeItems = it.negativeItems.filterIndexed { i, _ -> i != position }) }
    }

    fun submit() {
        val current = mutableState.value
        // Nothing is sent before the stay has loaded successfully.
        val stay = (current.comment as? Resource.Success)?.data ?: return
        // A second tap while a send is in flight is ignored.
        if (current.submitResult?.content is Resource.Loading) return
        mutableState.value = current.copy(submitResult = SubmitEvent(Resource.Loading()))
        viewModelScope.launch {
            // Positives come first, then negatives, one per line: clean and quiet with noisy give
            // three lines in that order.
            val text = (current.positiveItems + current.negativeItems).joinToString("\n")
            val result = rooms.postSearchCriteria(
                text, stay.bookingId, userInfo.getUserId() ?: -1L, stay.roomId,
                current.positiveItems, current.negativeItems, emptyList<Any>(),
            )
            val sent: Resource<Unit> = when (result) {
                is Result.Success -> Resource.Success(Unit)
                is Result.Failure -> Resource.Failure(result.error)
            }
            // Copies the latest state, not the snapshot taken at the tap, so edits made during the
            // send are kept.
            mutableState.value = mutableState.value.copy(submitResult = SubmitEvent(sent))
        }
    }
}
