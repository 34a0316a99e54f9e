/*
 * An Epoxy row built in code: buildView creates a vertical LinearLayout whose children 0, 1 and 2
 * are the title, the description and the button, and bind finds them by those indexes. Chained
 * setters call onMutation before they store a value. bind resets size, padding, texts, visibility
 * and the click listener on every call.
 */
package placeholder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import widgets.CodeEpoxyModel

/**
 * Written (it stands nowhere): a list's empty or error row: a [title], a [description] and an
 * [action] button that calls [onRetry]; it fills the list when [fillParent], and is a small row at
 * the list's end when [compact].
 */
class PlaceholderModel_ : CodeEpoxyModel<LinearLayout>() {
    private var fillParent = false
    private var compact = false
    private var title = 0
    private var description: String? = null
    private var action = 0
    private var onRetry: OnModelClickListener<PlaceholderModel_, LinearLayout>? = null

    fun fillParent(fillParent: Boolean) = apply { onMutation(); this.fillParent = fillParent }
    fun compact(compact: Boolean) = apply { onMutation(); this.compact = compact }
    fun title(title: Int) = apply { onMutation(); this.title = title }
    fun description(description: String?) = apply { onMutation(); this.description = description }
    fun action(action: Int) = apply { onMutation(); this.action = action }
    fun onRetry(listener: OnModelClickListener<PlaceholderModel_, LinearLayout>) = apply { onMutation(); onRetry = listener }
    /**
     * Overridden only so the chain keeps returning this type.
     */
    override fun id(key: CharSequence?): PlaceholderModel_ = apply { super.id(key) }

    /**
     * The listener counts only as present or absent, so two rows that differ only in the listener
     * instance give equal lists.
     */
    override fun content(): List<Any?> = listOf(fillParent, compact, title, description, action, onRetry == null)

    /**
     * The order of the children matters, because bind casts them by position.
     */
    override fun buildView(parent: ViewGroup): LinearLayout = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context))
        addView(TextView(context))
        addView(Button(context))
    }

    override fun bind(view: LinearLayout) {
        // A view that is not yet attached has no layout params, so new ones are made and both
        // sizes are set.
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            // compact wins: with fillParent and compact both true, the height is WRAP_CONTENT.
            it.height = if (fillParent && !compact) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // 8 dp when compact, otherwise 16 dp; at density 2 that is 16 or 32 px.
        val pad = ((if (compact) 8 else 16) * view.resources.displayMetrics.density).toInt()
        view.setPadding(pad, pad, pad, pad)
        (view.getChildAt(0) as TextView).apply {
            if (title != 0) setText(title) else text = null
            visibility = if (title != 0) View.VISIBLE else View.GONE
        }
        (view.getChildAt(1) as TextView).apply {
            text = description
            visibility = if (description != null) View.VISIBLE else View.GONE
        }
        (view.getChildAt(2) as Button).apply {
            // With 0, the button keeps its earlier text but is hidden.
            if (action != 0) setText(action)
            visibility = if (action != 0) View.VISIBLE else View.GONE
            // Epoxy's wrapper turns the model listener into a view listener that reports the bound
            // model; a null onRetry clears the listener.
            setOnClickListener(onRetry?.let { WrappedEpoxyModelClickListener(it) })
        }
    }
}
