package comment.viewmodel

import app.common.result.PagedState
import app.common.result.Result2
import ir.cyvimex.remote.model.rate.RoomRateDto
import review.comment.Comment

/**
 * The comment screen's state: whose comments (room, host or one booking), the loaded pages, the
 * last reply's outcome and the room's points.
 */
data class CommentViewState(
    val roomId: Long = -1L,
    val hostId: Long = -1L,
    val bookingId: Long = -1L,
    val comments: PagedState<Comment> = PagedState.InitialState(Comment::commentId),
    /** The last reply's outcome (ReplyToCommentLambda), shown as the list's snackbar. */
    val replyResult: Result2<Any> = Result2.Empty,
    /** The room's points (RoomPointsLambda). */
    val roomPoints: Result2<RoomRateDto> = Result2.Empty,
)
