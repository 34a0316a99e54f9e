/*
 * An Epoxy row that shows a date range's start and end in one formatted text and hands option
 * button taps to a model click listener. Beyond the base model's fields, equality and hash take
 * only the range, so a listener change alone does not count as a change.
 */
package app.common.ui.lastsecondcard

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ir.cyvimex.app.R

/** Written (it stands nowhere): the last-second entry's row: its days and its options button. */
class LastSecondItem : EpoxyModel<View>() {
    private var range: DateRange? = null
    private var itemClick: OnModelClickListener<LastSecondItem, View>? = null

    override fun getDefaultLayout(): Int = R.layout.last_second_item

    override fun bind(view: View) {
        // A missing range, start or end shows as "-" on its side, so a range with only a start
        // reads as that start and "-".
        view.findViewById<TextView>(R.id.tv_date_range)!!.text = view.context.getString(
            R.string.last_second_date_range, range?.start?.text ?: "-", range?.end?.text ?: "-")
        // With no listener the button's listener is set to null, which clears one left by an
        // earlier bind of a recycled view.
        view.findViewById<View>(R.id.btn_options)!!.setOnClickListener(itemClick?.let { WrappedEpoxyModelClickListener(it) })
    }

    override fun id(key: CharSequence?): LastSecondItem = apply { super.id(key) }

    fun dateRange(dateRange: DateRange?) = apply { range = dateRange }

    fun onItemClick(listener: OnModelClickListener<LastSecondItem, View>?) = apply { itemClick = listener }

    override fun equals(other: Any?): Boolean = other is LastSecondItem && super.equals(other) && range == other.range

    override fun hashCode(): Int = 31 * super.hashCode() + range.hashCode()
}
