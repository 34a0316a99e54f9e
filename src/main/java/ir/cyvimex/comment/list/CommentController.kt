/*
 * Turns a CommentsState into the rows of a two-column grid. An optional rating summary comes
 * first, then each loaded comment with a divider under it, then one footer chosen by the paging
 * state of the comments. The controller keeps only the listener and the isHost flag, and it
 * rebuilds every model from the state on each setData. Comment taps, retries and load-more
 * requests are not handled here; they go straight to CommentListener.
 */
package ir.cyvimex.comment.list

import com.airbnb.epoxy.TypedEpoxyController
import commentlist.CommentsState
import commentlist.RatingItemModel_
import commentview.CommentModel_
import commentview.CommentUi
import commentview.ReplyItem
import dimens.dp
import entity.CommentDto
import ir.cyvimex.comment.R
import placeholder.PlaceholderModel_
import resource.PagedData
import core.errorMessage
import spacing.Spacing
import widgets.DividerModel_
import widgets.ProgressModel_
import widgets.SpaceModel_

/**
 * isHost is copied into every CommentUi built below, so all comments in one controller share the
 * same host flag.
 */
class CommentController(
    private val listener: CommentListener,
    private val isHost: Boolean,
) : TypedEpoxyController<CommentsState>() {

    /**
     * CommentsFragment implements these callbacks; the models built in buildModels call them from
     * click, retry and bind handlers.
     */
    interface CommentListener {
        fun onCommentSelected(commentId: Long, replyToId: Long)
        fun onRetry()
        fun onLoadMore()
    }

    override fun buildModels(data: CommentsState?) {

        // This model is added first on every build, even when data is null, so the list is never
        // left without a model.
        SpaceModel_().id("top-sticker").height(1).addTo(this)

        // The summary section appears only when the summary holds a value; a missing or failed
        // summary shows nothing here.
        data?.summary?.valueOrNull()?.let { rating ->
            listOf(
                R.string.metric_cleanliness to rating.cleanliness,
                R.string.metric_location to rating.location,
                R.string.metric_reception to rating.reception,
                R.string.metric_rating to rating.rating,
                R.string.metric_security to rating.security,
                R.string.metric_value to rating.value,
            ).forEachIndexed { i, (titleRes, value) ->
                val isEnd = i % 2 == 1
                // The six metrics alternate between the two grid columns. Even indices (0, 2, 4)
                // pass 8dp as the first Spacing value and 16dp as the third, and odd indices (1,
                // 3, 5) pass the reverse. That gives three rows of pairs. Ids are just the indices
                // 0 to 5.
                RatingItemModel_()
                    .id(i.toLong())
                    .textRes(titleRes)
                    .rating(value)
                    .margins(
                        Spacing.of(
                            if (isEnd) 16.dp else 8.dp,
                            8.dp,
                            if (!isEnd) 16.dp else 8.dp,
                            8.dp
                        )
                    )
                    // Each metric takes half of the grid's width
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / 2 }
                    .addTo(this)
            }

            SpaceModel_()
                .id("metric-bottom-space")
                .height(8.dp)
                .addTo(this)

            DividerModel_()
                .id("metric-padding")
                .padding(0)
                .addTo(this)
        }

        // Items are drawn in every paging state, so while a later page is loading or has failed,
        // the pages already loaded stay visible above the footer.
        data?.comments?.items()?.forEach { item ->
            val recommendation = when (item.recommendation) {
                is CommentDto.Recommendation.Recommended -> CommentUi.Recommendation.Recommended
                is CommentDto.Recommendation.NotSure -> CommentUi.Recommendation.NotSure
                is CommentDto.Recommendation.NotRecommended -> CommentUi.Recommendation.NotRecommended
                is CommentDto.Recommendation.Unknown -> CommentUi.Recommendation.Unknown
            }
            // item.id keys both this model and its divider, so each comment id must be unique
            // within the list. A tap passes the comment id and its replyId to the listener.
            CommentModel_()
                .id("room-comment", item.id)
                .comment(
                    CommentUi(
                        item.userName,
                        item.avatarUrl,
                        item.rate,
                        item.text,
                        item.createdAt,
                        recommendation,
                        item.positives,
                        item.negatives,
                        item.isOwn,
                        item.isReplied,
                        isHost,
                        item.zenvoVel,
                        item.replies.map { reply ->
                            ReplyItem(
                                reply.userName,
                                reply.avatarUrl,
                                reply.isHost,
                                reply.isOwn,
                                reply.text,
                                reply.date
                            )
                        }
                    )
                )
                .onClick { _, _, _, _ ->
                    listener.onCommentSelected(item.id, item.replyId)
                }
                .addTo(this)

            // A divider follows every comment, including the last one.
            DividerModel_()
                .id("divider", item.id)
                .padding(0)
                .addTo(this)
        }

        // Only Loading, Success and Error add a footer; any other state, or null data, adds
        // nothing after the items.
        when (val list = data?.comments) {
            is PagedData.Loading<CommentDto> -> {
                // With no items yet, a full-size progress fills the screen. Otherwise a small
                // progress sits under the existing comments.
                if (list.items().isEmpty()) {
                    ProgressModel_()
                        .id("progress_load_more_full")
                        .isFull(true)
                        .addTo(this)
                } else {
                    ProgressModel_()
                        .id("progress_load_more")
                        .addTo(this)

                }
            }
            is PagedData.Success<CommentDto> -> if (list.items().isEmpty()) {
                // A successful load with zero items shows a placeholder that fills the parent
                // instead of an empty list.
                PlaceholderModel_()
                    .fillParent(true)
                    .id("empty_placeholder")
                    .title(R.string.no_data)
                    .addTo(this)
            } else if (list.hasMore) {
                // This 96dp spacer is added only when more pages exist. Each time it is bound, as
                // it scrolls into view, it calls onLoadMore. A rebuild with hasMore false drops it
                // and stops further requests.
                SpaceModel_()
                    .id("space_load_more")
                    .height(96.dp)
                    .onBind { _, _, _ ->
                        listener.onLoadMore()
                    }
                    .addTo(this)
            }
            is PagedData.Error<CommentDto> -> if (list.items().isEmpty()) {
                // An error with nothing loaded replaces the list with a full placeholder that
                // shows the error text and a retry action.
                PlaceholderModel_()
                    .fillParent(true)
                    .id("comment_error")
                    .description(errorMessage(list.error))
                    .onRetry { _, _, _, _ -> listener.onRetry() }
                    .action(R.string.try_again)
                    .addTo(this)
            } else {
                // An error after some pages loaded keeps the comments and adds a compact
                // placeholder with a retry action below them.
                PlaceholderModel_()
                    .compact(true)
                    .id("comment_error_mini")
                    .description(errorMessage(list.error))
                    .onRetry { _, _, _, _ -> listener.onRetry() }
                    .action(R.string.try_again)
                    .addTo(this)
            }
            else -> null
        }

    }


}
