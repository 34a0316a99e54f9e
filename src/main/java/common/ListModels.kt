package common

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.VisibilityState
import widgets.CodeEpoxyModel

/**
 * Written (it stands nowhere): an empty full-width row of [height] pixels. A visibility listener
 * hears [VisibilityState.VISIBLE] each time the list binds the row to show it (no visibility
 * tracker is attached to the app's lists).
 */
class SpaceModel_ : CodeEpoxyModel<View>() {
    private var height = 0
    private var onVisible: OnModelVisibilityStateChangedListener<SpaceModel_, View>? = null

    fun height(height: Int) = apply { onMutation(); this.height = height }
    fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<SpaceModel_, View>) =
        apply { onMutation(); onVisible = listener }

    /** The same listener under the wallet list's name. */
    fun onVisibilityChanged(listener: OnModelVisibilityStateChangedListener<SpaceModel_, View>) = onVisibilityStateChanged(listener)

    override fun content(): List<Any?> = listOf(height, onVisible == null)

    override fun buildView(parent: ViewGroup): View = View(parent.context)

    override fun bind(view: View) {
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = height
        }
    }

    override fun handlePostBind(view: View, position: Int) {
        // After the list's layout pass, so that the listener may change the list.
        val listener = onVisible ?: return
        view.post { listener.onVisibilityStateChanged(this, view, VisibilityState.VISIBLE) }
    }
}

/** Written (it stands nowhere): a spinner row; [fullHeight] fills the list, else a short row. */
class LoadingModel_ : CodeEpoxyModel<FrameLayout>() {
    private var fullHeight = false

    fun fullHeight(fullHeight: Boolean) = apply { onMutation(); this.fullHeight = fullHeight }

    override fun content(): List<Any?> = listOf(fullHeight)

    override fun buildView(parent: ViewGroup): FrameLayout = FrameLayout(parent.context).apply {
        addView(ProgressBar(parent.context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun bind(view: FrameLayout) {
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = if (fullHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
