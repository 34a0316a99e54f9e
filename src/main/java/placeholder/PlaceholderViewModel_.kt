/*
 * Describes one placeholder row for an Epoxy list and applies it to a PlaceholderView built in
 * code. Each chained setter calls onMutation before storing its value. bind copies the stored
 * values onto the view, turning resource ids into text, and ends with a single updateViews call.
 * The message is kept either as text or as a string resource, never both.
 */
package placeholder

import android.view.ViewGroup
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ir.cyvimex.widget.placeholder.PlaceholderView
import utils.dp
import widgets.CodeEpoxyModel

/**
 * Written (it stands nowhere): the wallet list's placeholder row (an empty list's or a failed
 * load's) on the app's [PlaceholderView]; [compact] is its short form below loaded rows.
 */
class PlaceholderViewModel_ : CodeEpoxyModel<PlaceholderView>() {
    private var bottomPadding = false
    private var compact = false
    private var image = 0
    private var message: CharSequence? = null
    private var messageRes = 0
    private var retryText = 0
    private var onRetry: OnModelClickListener<PlaceholderViewModel_, PlaceholderView>? = null

    fun addBottomPadding(add: Boolean) = apply { onMutation(); bottomPadding = add }
    fun compact(compact: Boolean) = apply { onMutation(); this.compact = compact }
    fun imageResource(image: Int) = apply { onMutation(); this.image = image }
    fun message(message: CharSequence?) = apply { onMutation(); this.message = message; messageRes = 0 }
    /**
     * Setting the message by resource clears any text message, and message(CharSequence) clears
     * the resource, so the last call wins.
     */
    fun message(message: Int) = apply { onMutation(); messageRes = message; this.message = null }
    fun retryText(text: Int) = apply { onMutation(); retryText = text }
    fun onRetryAction(listener: OnModelClickListener<PlaceholderViewModel_, PlaceholderView>) =
        apply { onMutation(); onRetry = listener }

    /**
     * The retry listener counts only as present or absent, so swapping one listener for another
     * leaves this list unchanged.
     */
    override fun content(): List<Any?> = listOf(bottomPadding, compact, image, message, messageRes, retryText, onRetry == null)

    override fun buildView(parent: ViewGroup): PlaceholderView = PlaceholderView(parent.context)

    override fun bind(view: PlaceholderView) {
        // Existing layout params are reused; a new 0 by 0 set is only a base, and its width and
        // height are overwritten at once.
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = if (compact) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The padding is reset to zero when the flag is off, so a reused view does not keep an
        // earlier row's padding.
        view.setPadding(0, 0, 0, if (bottomPadding) 80.dp else 0)
        view.mini = compact
        view.image = if (image != 0) image else -1
        // A nonzero resource id wins; otherwise the plain message, which may be null, is shown.
        view.title = if (messageRes != 0) view.context.getString(messageRes) else message
        view.actionText = if (retryText != 0) view.context.getString(retryText) else null
        view.actionClick = onRetry?.let { WrappedEpoxyModelClickListener(it) }
        view.updateViews()
    }
}
