/*
 * An Epoxy model that builds a centred spinner in code and, on bind, sizes its frame to full width
 * with either full or wrapped height. fullHeight is the only content value.
 */
package app.core.epoxy

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import widgets.CodeEpoxyModel

/** Written (it stands nowhere): a list's spinner, the list's whole height when [fullHeight]. */
class ProgressModel : CodeEpoxyModel<FrameLayout>() {
    private var fullHeight = false

    fun fullHeight(fullHeight: Boolean) = apply { onMutation(); this.fullHeight = fullHeight }

    override fun content(): List<Any?> = listOf(fullHeight)

    override fun buildView(parent: ViewGroup): FrameLayout = FrameLayout(parent.context).apply {
        addView(ProgressBar(parent.context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun bind(view: FrameLayout) {
        // A view without layout params gets a new 0 by 0 one. Both sizes are then overwritten
        // below.
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = if (fullHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
