/*
 * Describes one auto-complete row to Epoxy: each chained setter calls onMutation before changing a
 * field, equals and hashCode compare every field except the click callback, and bind writes the
 * fields into the row's layout. The title comes from a formatted full-search string when title
 * arguments are set, otherwise from the plain title. The subtitle and icon are hidden when their
 * resource is zero. A click passes the stored data to the callback, and unbind removes the
 * listener.
 */
package ip

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): a row of the auto-complete step: icon, title, a subtitle from a
 * string and its arguments (or none), a divider unless it is the last row; a click hands on the
 * row's [data]. The full-search row titles itself with the query.
 */
class AutoCompleteItemModel : EpoxyModel<View>() {
    private var data: Any? = null
    private var title: CharSequence? = null
    private var titleArgs: Array<out Any>? = null
    @StringRes private var subtitleRes: Int = 0
    /**
     * Starts as an empty array so a subtitle resource can be formatted with no arguments.
     */
    private var subtitleArgs: Array<out Any> = emptyArray()
    @DrawableRes private var icon: Int = 0
    private var isLastItem: Boolean = false
    private var onClick: ((Any?) -> Unit)? = null

    fun data(data: Any?) = apply { onMutation(); this.data = data }
    fun title(title: CharSequence?) = apply { onMutation(); this.title = title }
    fun subtitle(@StringRes res: Int, vararg args: Any) = apply { onMutation(); subtitleRes = res; subtitleArgs = args }
    /**
     * Only the resource is zeroed; the old arguments stay but bind ignores them while the resource
     * is zero.
     */
    fun hideSubtitle() = apply { onMutation(); subtitleRes = 0 }
    fun icon(@DrawableRes icon: Int) = apply { onMutation(); this.icon = icon }
    fun isLastItem(isLastItem: Boolean) = apply { onMutation(); this.isLastItem = isLastItem }
    fun onClickListener(onClick: (Any?) -> Unit) = apply { onMutation(); this.onClick = onClick }
    /**
     * Gives the row a fixed id instead of one chosen by the caller.
     */
    fun fullSearchId() = apply { id("full-search") }
    fun fullSearchTitle(args: Array<out Any>) = apply { onMutation(); titleArgs = args }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoCompleteItemModel || !super.equals(other)) return false
        // The click callback is left out, so a new lambda on its own does not count as a change.
        return data == other.data && title == other.title &&
            titleArgs.contentEquals(other.titleArgs) && subtitleRes == other.subtitleRes &&
            subtitleArgs.contentEquals(other.subtitleArgs) && icon == other.icon &&
            isLastItem == other.isLastItem
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        // contentHashCode of a null array is 0, which matches contentEquals treating two null
        // arrays as equal.
        result = 31 * result + titleArgs.contentHashCode()
        result = 31 * result + subtitleRes
        result = 31 * result + subtitleArgs.contentHashCode()
        result = 31 * result + icon
        result = 31 * result + isLastItem.hashCode()
        return result
    }

    override fun getDefaultLayout(): Int = R.layout.model_auto_complete_item

    override fun bind(view: View) {
        val context = view.context
        // Example: with titleArgs set, the full-search string is formatted with those arguments
        // and title is ignored; with titleArgs null, the plain title is shown.
        view.requireViewById<TextView>(R.id.auto_complete_title).text =
            titleArgs?.let { context.getString(R.string.auto_complete_full_search, *it) } ?: title
        view.requireViewById<TextView>(R.id.auto_complete_subtitle).apply {
            visibility = if (subtitleRes != 0) View.VISIBLE else View.GONE
            text = if (subtitleRes != 0) context.getString(subtitleRes, *subtitleArgs) else null
        }
        view.requireViewById<ImageView>(R.id.auto_complete_icon).apply {
            // INVISIBLE rather than GONE keeps the icon's space in the layout when a row has no
            // icon.
            visibility = if (icon != 0) View.VISIBLE else View.INVISIBLE
            // Clearing the drawable stops a recycled view from keeping an earlier row's icon.
            if (icon != 0) setImageResource(icon) else setImageDrawable(null)
        }
        view.requireViewById<View>(R.id.auto_complete_divider).visibility = if (isLastItem) View.GONE else View.VISIBLE
        view.setOnClickListener { onClick?.invoke(data) }
    }

    /**
     * Removes the listener so a recycled view no longer calls this row's callback.
     */
    override fun unbind(view: View) = view.setOnClickListener(null)
}
