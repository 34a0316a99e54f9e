package commentlist

import app.common.result.AppError
import entity.CommentDto
import resource.PagedData

/** Written (it stands nowhere): the comment list's state: the room's rating summary and its comments. */
data class CommentsState(
    val summary: Summary? = null,
    val comments: PagedData<CommentDto>? = null,
) {
    /** The rating summary as it loads. */
    sealed class Summary {
        object Loading : Summary()
        data class Loaded(val value: RatingSummary) : Summary()
        data class Failed(val error: AppError) : Summary()

        fun valueOrNull(): RatingSummary? = (this as? Loaded)?.value
    }
}

/** The room's six rating metrics. */
data class RatingSummary(
    val cleanliness: Float,
    val location: Float,
    val reception: Float,
    val rating: Float,
    val security: Float,
    val value: Float,
)
