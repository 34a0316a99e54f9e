/*
 * An Epoxy list model that keeps its settings in private fields set by chained setters and applies
 * all of them in bind to the views of the placeholder_model layout. Each setter calls onMutation
 * first, so Epoxy can reject changes made after the model was added. bind sets every view's text,
 * visibility and listener on each call, so a recycled view keeps nothing from an earlier model
 * except the button labels.
 */
package placeholder

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): a list's full-width placeholder: a title and a subtitle, an action
 * button and a second one (sign in, by default), with or without a shadow, padding and the
 * system windows' insets. [action] is the click of the whole placeholder (retry).
 */
class PlaceholderModel : EpoxyModel<View>() {
    /**
     * A string resource id; 0 means no title.
     */
    private var title: Int = 0
    private var subtitle: String? = null
    private var showShadow: Boolean = false
    private var padding: Boolean = false
    private var fitsSystemWindows: Boolean = false
    private var actionTitle: Int = 0
    private var showAction: Boolean = false
    private var secondaryActionTitle: Int = 0
    private var clickHandler: ((View) -> Unit)? = null
    private var secondaryClickHandler: ((View) -> Unit)? = null
    /**
     * Called with this model, the root view, the clicked view and 0.
     */
    private var action: ((PlaceholderModel, View, View, Int) -> Unit)? = null

    fun title(title: Int) = apply { onMutation(); this.title = title }
    fun subtitle(subtitle: String?) = apply { onMutation(); this.subtitle = subtitle }
    fun showShadow(showShadow: Boolean) = apply { onMutation(); this.showShadow = showShadow }
    fun padding() = apply { onMutation(); padding = true }
    fun fitsSystemWindows() = apply { onMutation(); fitsSystemWindows = true }
    fun actionTitle(actionTitle: Int) = apply { onMutation(); this.actionTitle = actionTitle }
    fun showAction() = apply { onMutation(); showAction = true }
    fun secondaryActionTitle(title: Int = R.string.placeholder_sign_in) = apply { onMutation(); secondaryActionTitle = title }
    fun clickHandler(handler: (View) -> Unit) = apply { onMutation(); clickHandler = handler }
    fun secondaryClickHandler(handler: (View) -> Unit) = apply { onMutation(); secondaryClickHandler = handler }
    fun action(action: (PlaceholderModel, View, View, Int) -> Unit) = apply { onMutation(); this.action = action }

    override fun getDefaultLayout(): Int = R.layout.placeholder_model

    override fun bind(view: View) {
        view.fitsSystemWindows = fitsSystemWindows
        // 2 dp in pixels; at density 3 this is 6 px.
        view.elevation = if (showShadow) view.resources.displayMetrics.density * 2 else 0f
        // 16 dp cut to whole pixels; at density 2.75 this is 44.
        val pad = if (padding) (16 * view.resources.displayMetrics.density).toInt() else 0
        view.setPadding(pad, pad, pad, pad)
        view.requireViewById<TextView>(R.id.placeholder_title).apply {
            // Cleared when there is no title, so a recycled view does not show the previous title.
            if (title != 0) setText(title) else text = null
            visibility = if (title != 0) View.VISIBLE else View.GONE
        }
        view.requireViewById<TextView>(R.id.placeholder_subtitle).apply {
            text = subtitle
            visibility = if (subtitle != null) View.VISIBLE else View.GONE
        }
        view.requireViewById<Button>(R.id.placeholder_action).apply {
            // With 0, the button keeps whatever text it had before.
            if (actionTitle != 0) setText(actionTitle)
            // Visibility follows showAction alone, not whether a title was set.
            visibility = if (showAction) View.VISIBLE else View.GONE
            // The handler is read at click time, so a null handler makes the click do nothing.
            setOnClickListener { clickHandler?.invoke(it) }
        }
        view.requireViewById<Button>(R.id.placeholder_secondary_action).apply {
            if (secondaryActionTitle != 0) setText(secondaryActionTitle)
            // The second button shows only after secondaryActionTitle has been called, because its
            // default field value is 0.
            visibility = if (secondaryActionTitle != 0) View.VISIBLE else View.GONE
            setOnClickListener { secondaryClickHandler?.invoke(it) }
        }
        // A null action clears the listener; the lambda reads the view from the listener's
        // argument.
        view.setOnClickListener(action?.let { act -> View.OnClickListener { act(this, view, it, 0) } })
        // Set after the listener, because setOnClickListener makes a view clickable even when it
        // is given null.
        view.isClickable = action != null
    }
}
