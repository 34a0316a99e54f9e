/*
 * An Epoxy row built in code rather than inflated. buildView sets full width and 16dp padding,
 * bind applies the string resource and the listener, and unbind clears the listener.
 */
package bookingcancel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel

/** A tappable title row in a booking's detail (HostingDetailController's cancellation row). */
class BookingCancelEpoxyModel : EpoxyModel<TextView>() {
    private var titleText = 0
    private var clickListener: View.OnClickListener? = null

    /**
     * onMutation comes before each change so Epoxy can reject edits to a model it already holds.
     */
    fun titleText(titleText: Int) = apply { onMutation(); this.titleText = titleText }

    fun clickListener(clickListener: View.OnClickListener) = apply { onMutation(); this.clickListener = clickListener }

    override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
        // Converts dp to pixels; at density 2.0, 16 * 2.0 gives 32px on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getDefaultLayout(): Int = throw UnsupportedOperationException("The view is built in code.")

    override fun getViewType(): Int = 0

    override fun bind(view: TextView) {
        view.setText(titleText)
        view.setOnClickListener(clickListener)
    }

    override fun unbind(view: TextView) = view.setOnClickListener(null)

    /**
     * Only whether a listener is set is compared, not which one, so a fresh lambda alone does not
     * count as a change.
     */
    override fun equals(other: Any?) =
        other is BookingCancelEpoxyModel && super.equals(other) && titleText == other.titleText && (clickListener == null) == (other.clickListener == null)

    override fun hashCode() = (super.hashCode() * 31 + titleText) * 31 + if (clickListener != null) 1 else 0
}
