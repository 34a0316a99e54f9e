/*
 * A frame that stacks a progress view, a placeholder error view and one content view declared in
 * XML, and shows one of them according to state. Callers set state and then call applyState; a
 * null state hides all three. The two built-in views are added in init, before the inflated
 * children, so the XML child ends up at index 2.
 */
package ir.cyvimex.widget.stateview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ir.cyvimex.widget.ProgressView
import ir.cyvimex.widget.placeholder.PlaceholderView

/**
 * A container that manage the progress, error or the success view based on its [state].
 */
class StateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private val progressView by lazy { ProgressView(context) }
    private val errorView by lazy { PlaceholderView(context) }
    /**
     * Resolved on first use, by which time inflation has placed the XML child after the two
     * built-in views.
     */
    private val successView: View by lazy { getChildAt(2) }

    var state: State? = null

    init {
        addView(progressView)
        addView(errorView)
        if (isInEditMode) {
            progressView.visibility = GONE
            errorView.visibility = GONE
        }
    }

    fun applyState() {
        progressView.visibility = if (state == State.ProgressState) VISIBLE else GONE
        successView.visibility = if (state == State.SuccessState) VISIBLE else GONE
        errorView.visibility = if (state is State.ErrorState) VISIBLE else GONE
        (state as? State.ErrorState)?.let { error ->
            errorView.title = error.title
            errorView.actionText = error.actionText
            // The plain lambda is wrapped as a click listener; a null actionClick sets the
            // listener to null.
            errorView.actionClick = error.actionClick?.let { click -> View.OnClickListener { click() } }
            errorView.updateViews()
        }
    }

    sealed class State {

        object ProgressState : State()

        class ErrorState(
            val title: CharSequence? = null,
            val actionText: CharSequence? = null,
            val actionClick: (() -> Unit)? = null,
        ) : State()

        object SuccessState : State()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Three children means the two built-in views plus exactly one from XML, so zero or
        // several XML children throw.
        if (childCount != 3) {
            throw UnsupportedOperationException("StateView must include 1 child as success state")
        }
    }
}
