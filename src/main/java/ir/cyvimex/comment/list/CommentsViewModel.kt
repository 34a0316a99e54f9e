package ir.cyvimex.comment.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.hosting.remote.HostRoomRepository
import app.model.PaginationEntity
import app.network.UserInfoProvider
import commentlist.CommentsState
import commentlist.RatingSummary
import entity.CommentDto
import ir.cyvimex.remote.model.rate.RoomRateDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import resource.PagedData
import review.comment.Comment

/**
 * Written (it stands nowhere): the comment list's state for the room [roomId]: its rating summary
 * (the room's points) and its comments, a page of [PAGE_SIZE] at each [load].
 */
class CommentsViewModel(
    private val roomId: Long?,
    val commentId: Long?,
    private val repository: HostRoomRepository,
    private val userId: Long?,
) : ViewModel() {
    private val state = MutableStateFlow(CommentsState())
    val data: StateFlow<CommentsState> = state
    private var page = 0
    private var job: Job? = null

    init {
        roomId?.let { id ->
            state.value = state.value.copy(summary = CommentsState.Summary.Loading)
            viewModelScope.launch {
                val summary = when (val result = repository.cancelOrder(id)) {
                    is Result.Success -> CommentsState.Summary.Loaded(result.value.toSummary())
                    is Result.Failure -> CommentsState.Summary.Failed(result.error)
                }
                state.value = state.value.copy(summary = summary)
            }
        }
        load()
    }

    /** Loads the next page, or the one that failed; a page that is loading is not asked again. */
    fun load() {
        if (job?.isActive == true) return
        val loaded = state.value.comments?.items().orEmpty()
        val id = roomId ?: run {
            state.value = state.value.copy(comments = PagedData.Success(loaded, false))
            return
        }
        state.value = state.value.copy(comments = PagedData.Loading(loaded))
        job = viewModelScope.launch {
            val comments = when (val result = repository.getOffers(id, PaginationEntity(PAGE_SIZE, page))) {
                is Result.Success -> {
                    page++
                    PagedData.Success(loaded + result.value.map { it.toDto() }, result.value.size == PAGE_SIZE)
                }
                is Result.Failure -> PagedData.Error(loaded, result.error)
            }
            state.value = state.value.copy(comments = comments)
        }
    }

    /** The overall score, and the room's points in the list's order of the other five metrics. */
    private fun RoomRateDto.toSummary(): RatingSummary {
        val values = points.orEmpty().map { it.point?.toFloat() ?: 0f }
        fun at(i: Int) = values.getOrElse(i) { 0f }
        return RatingSummary(at(0), at(1), at(2), score?.toFloat() ?: 0f, at(3), at(4))
    }

    /** The build's comment carries no verdict of its writer, so each is Unknown. */
    private fun Comment.toDto() = CommentDto(
        id = commentId,
        replyId = replies?.lastOrNull()?.id?.toLong() ?: -1L,
        userName = senderDisplayName,
        avatarUrl = profileImage,
        rate = point,
        text = body,
        createdAt = date,
        recommendation = CommentDto.Recommendation.Unknown,
        positives = positivePoints,
        negatives = negativePoints,
        isOwn = senderUserId != null && senderUserId == userId,
        isReplied = !replies.isNullOrEmpty(),
        zenvoVel = isFromCyvimex == true,
        replies = replies.orEmpty().map {
            CommentDto.Reply(it.senderDisplayName, it.profileImageUrl, it.isFromHost, false, it.body, it.date)
        },
    )

    /** Makes the view model of the room and comment that the list's arguments give. */
    class Factory(private val repository: HostRoomRepository, private val userInfoProvider: UserInfoProvider) {
        fun create(roomId: Long?, commentId: Long?) =
            CommentsViewModel(roomId, commentId, repository, userInfoProvider.getUserId())
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
