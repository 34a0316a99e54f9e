package widgets

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/** Written (it stands nowhere): a spinner in a row, or filling the list when [isFull]. */
class ProgressModel_ : CodeEpoxyModel<FrameLayout>() {
    private var isFull = false

    fun isFull(isFull: Boolean) = apply { onMutation(); this.isFull = isFull }
    override fun id(key: CharSequence?): ProgressModel_ = apply { super.id(key) }

    override fun content(): List<Any?> = listOf(isFull)

    override fun buildView(parent: ViewGroup): FrameLayout = FrameLayout(parent.context).apply {
        addView(ProgressBar(parent.context), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun bind(view: FrameLayout) {
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = if (isFull) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val pad = (16 * view.resources.displayMetrics.density).toInt()
        view.setPadding(pad, pad, pad, pad)
    }
}
