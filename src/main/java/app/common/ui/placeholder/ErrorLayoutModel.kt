/*
 * An Epoxy model that builds a PlaceholderView in code and fills it from resource ids, an optional
 * error and an optional button listener. The builders only store values. Bind turns each non-zero
 * id into a string, leaves the others null, then calls updateViews.
 */
package app.common.ui.placeholder

import android.view.ViewGroup
import app.common.ui.setFullSpan
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ir.cyvimex.widget.placeholder.PlaceholderView

/**
 * Written (it stands nowhere): an empty or error row, the app's [PlaceholderView]: a picture, a
 * title (or the [throwable]'s message), a subtitle and a button.
 */
class ErrorLayoutModel : EpoxyModel<PlaceholderView>() {
    /**
     * Zero means unset for every resource id here. Bind then gives that part no string, except the
     * title, which falls back to the error's message.
     */
    private var titleRes = 0
    private var subtitleRes = 0
    private var imageRes = 0
    private var buttonTextRes = 0
    private var error: Throwable? = null
    private var buttonClick: OnModelClickListener<ErrorLayoutModel, PlaceholderView>? = null

    /**
     * Zero because buildView below creates the view in code instead of inflating a layout.
     */
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): PlaceholderView = PlaceholderView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: PlaceholderView) {
        val context = view.context
        view.image = imageRes
        // A title resource wins over the error, so with both set the message is not shown. With
        // neither set, the title is null.
        view.title = if (titleRes != 0) context.getString(titleRes) else error?.message
        view.subtitle = if (subtitleRes != 0) context.getString(subtitleRes) else null
        view.actionText = if (buttonTextRes != 0) context.getString(buttonTextRes) else null
        view.actionClick = buttonClick?.let { WrappedEpoxyModelClickListener(it) }
        view.updateViews()
    }

    override fun id(key: CharSequence?): ErrorLayoutModel = apply { super.id(key) }

    fun title(res: Int) = apply { titleRes = res }

    fun subtitle(res: Int) = apply { subtitleRes = res }

    fun image(res: Int) = apply { imageRes = res }

    fun buttonText(res: Int) = apply { buttonTextRes = res }

    fun throwable(throwable: Throwable?) = apply { error = throwable }

    fun onButtonClick(listener: OnModelClickListener<ErrorLayoutModel, PlaceholderView>?) = apply { buttonClick = listener }

    fun fullSpan(fullSpan: Boolean) = apply { setFullSpan(fullSpan) }

    /**
     * The error is compared only by message, and the listener only by whether one is set. A new
     * error with the same message, or a new listener instance on each build, does not count as a
     * change.
     */
    override fun equals(other: Any?): Boolean = other is ErrorLayoutModel && super.equals(other) &&
        titleRes == other.titleRes && subtitleRes == other.subtitleRes && imageRes == other.imageRes &&
        buttonTextRes == other.buttonTextRes && error?.message == other.error?.message && (buttonClick == null) == (other.buttonClick == null)

    /**
     * The listener is left out of the hash, which stays consistent with equals.
     */
    override fun hashCode(): Int = listOf(super.hashCode(), titleRes, subtitleRes, imageRes, buttonTextRes, error?.message).hashCode()
}
