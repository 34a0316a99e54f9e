package components

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import widgets.CodeEpoxyModel

/** The spacer row under the name that the wallet's list gives it. */
typealias SpaceModel_ = common.SpaceModel_

/** Written (it stands nowhere): a spinner that fills the list while [value] is true. */
class ProgressModel_ : CodeEpoxyModel<FrameLayout>() {
    private var value = false

    fun value(value: Boolean) = apply { onMutation(); this.value = value }

    override fun content(): List<Any?> = listOf(value)

    override fun buildView(parent: ViewGroup): FrameLayout = FrameLayout(parent.context).apply {
        addView(ProgressBar(parent.context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun bind(view: FrameLayout) {
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        view.getChildAt(0).visibility = if (value) android.view.View.VISIBLE else android.view.View.GONE
    }
}
