package comment.viewmodel

import app.common.result.PagedState
import review.comment.Comment

/** The comment screen's state: whose comments (room, host or one booking) and the loaded pages. */
data class CommentViewState(
    val roomId: Long = -1L,
    val hostId: Long = -1L,
    val bookingId: Long = -1L,
    val comments: PagedState<Comment> = PagedState.InitialState(Comment::commentId),
)
