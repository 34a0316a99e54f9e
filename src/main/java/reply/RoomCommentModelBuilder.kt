/*
 * Binds a RoomCommentModel onto a ReviewItemView as an Epoxy model. The builder methods set the
 * model and the reply listener, bind copies both into the view and its binding and fills the two
 * inner lists through showRows, and unbind clears the view's listener again.
 */
package reply

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.reply.ReviewItemView
import app.util.date.DateHelper
import com.airbnb.epoxy.EpoxyModelWithView
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.bumptech.glide.Glide
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgRecyclerView
import ui.epoxy.models.simpleItem

/**
 * A comment row of the public profile ([RoomCommentModel] on a [ReviewItemView]): the guest's
 * avatar, name, date, rating, text and room, the "recommends" line, the points and the replies
 * (one row each), and the reply button when the comment takes replies.
 */
class RoomCommentEpoxyModel : EpoxyModelWithView<ReviewItemView>() {
    var model: RoomCommentModel? = null
        private set
    var onReplyClick: View.OnClickListener? = null
        private set

    /**
     * onMutation runs before each change so Epoxy can reject changes to a model after it has been
     * added.
     */
    fun model(model: RoomCommentModel) = apply {
        onMutation()
        this.model = model
    }

    fun onReplyClick(listener: OnModelClickListener<RoomCommentEpoxyModel, ReviewItemView>?) = apply {
        onMutation()
        // A null listener clears the reply handler.
        onReplyClick = listener?.let { WrappedEpoxyModelClickListener(it) }
    }

    override fun buildView(parent: ViewGroup) = ReviewItemView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: ReviewItemView) {
        // bind fails with IllegalArgumentException when model was never set.
        val comment = requireNotNull(model) { "A value is required for model" }
        view.model = comment
        view.onReplyClick = onReplyClick
        view.binding.run {
            Glide.with(imgAuthorAva).load(comment.imgUrl).placeholder(R.drawable.pp_avatar_placeholder).into(imgAuthorAva)
            lblAuthor.text = comment.name
            lblCreateDate.text = DateHelper.relativeTime(comment.date)
            lblRate.value = comment.rate
            txtTitle.visibility = if (comment.status == RoomCommentModel.RecommendationStatus.Recommended) View.VISIBLE else View.GONE
            txtPropertyName.text = comment.roomName
            txtBody.text = comment.body
            // Positive points come first, then negative ones, in one list.
            showRows(recyclerScore, comment.positivePoints + comment.negativePoints)
            showRows(recyclerFace, comment.replies.map { "${it.senderName}: ${it.body}" })
            // The button follows isAllowReply; allowReplyStatus is not read here.
            btnTag.visibility = if (comment.isAllowReply) View.VISIBLE else View.GONE
        }
    }

    /** One text row an item in [recycler], hidden when there is none. */
    private fun showRows(recycler: OtgRecyclerView, rows: List<String>) {
        // The layout manager is set only once per recycler, so a rebind reuses it.
        if (recycler.layoutManager == null) recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.withModels {
            rows.forEachIndexed { index, row ->
                simpleItem {
                    // Rows are keyed by position, so row 0 of one comment has the same id as row 0
                    // of the next.
                    id(index.toLong())
                    title(row)
                }
            }
        }
        recycler.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun unbind(view: ReviewItemView) {
        // Only the view's listener is cleared; the model keeps its own.
        view.onReplyClick = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomCommentEpoxyModel || !super.equals(other)) return false
        // Listeners compare only by presence, so swapping one listener for another still counts as
        // equal and causes no rebind.
        return model == other.model && (onReplyClick == null) == (other.onReplyClick == null)
    }

    /**
     * Matches equals: the listener adds 1 when present and 0 when absent.
     */
    override fun hashCode(): Int = (super.hashCode() * 31 + (model?.hashCode() ?: 0)) * 31 + (if (onReplyClick != null) 1 else 0)
}

/** Adds a comment row, set up by [block], to the models being built. */
inline fun ModelCollector.roomCommentModel(block: RoomCommentEpoxyModel.() -> Unit) {
    add(RoomCommentEpoxyModel().apply(block))
}
