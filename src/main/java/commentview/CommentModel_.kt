package commentview

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.util.date.DateHelper
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ir.cyvimex.app.R
import widgets.CodeEpoxyModel
import java.util.Locale

/**
 * Written (it stands nowhere): a comment's row: the writer, the date and score, the text, its good
 * and bad points, the writer's recommendation and the replies; a click on the row calls [onClick].
 */
class CommentModel_ : CodeEpoxyModel<LinearLayout>() {
    private var comment: CommentUi? = null
    private var onClick: OnModelClickListener<CommentModel_, LinearLayout>? = null

    fun comment(comment: CommentUi) = apply { onMutation(); this.comment = comment }
    fun onClick(listener: OnModelClickListener<CommentModel_, LinearLayout>) = apply { onMutation(); onClick = listener }
    override fun id(key: CharSequence?, id: Long): CommentModel_ = apply { super.id(key, id) }

    override fun content(): List<Any?> = listOf(comment, onClick == null)

    override fun buildView(parent: ViewGroup): LinearLayout = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        repeat(6) { addView(TextView(context)) }
        addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL })
    }

    override fun bind(view: LinearLayout) {
        val comment = comment ?: return
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val date = comment.createdAt?.let { DateHelper.relativeTime(it) }
        val score = String.format(Locale.US, "%.1f", comment.rate)
        view.line(0, comment.userName)
        view.line(1, listOfNotNull(date, score).joinToString(" - "))
        view.line(2, comment.text)
        view.line(3, comment.positives.joinToString("\n") { "+ $it" })
        view.line(4, comment.negatives.joinToString("\n") { "- $it" })
        val recommendation = when (comment.recommendation) {
            is CommentUi.Recommendation.Recommended -> R.string.comment_recommended
            is CommentUi.Recommendation.NotSure -> R.string.comment_not_sure
            is CommentUi.Recommendation.NotRecommended -> R.string.comment_not_recommended
            is CommentUi.Recommendation.Unknown -> 0
        }
        view.line(5, if (recommendation != 0) view.context.getString(recommendation) else "")
        val replies = view.getChildAt(6) as LinearLayout
        replies.removeAllViews()
        comment.replies.forEach { reply ->
            val writer = if (reply.isHost) view.context.getString(R.string.comment_host_reply) else reply.userName
            replies.addView(TextView(view.context).apply { text = "$writer: ${reply.text}" })
        }
        view.setOnClickListener(onClick?.let { WrappedEpoxyModelClickListener(it) })
    }

    private fun LinearLayout.line(index: Int, text: String) {
        (getChildAt(index) as TextView).apply {
            this.text = text
            visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
