/*
 * An Epoxy model for one calendar day cell, set up through chained setters that each return the
 * model and drawn in a TextView built in code. bind pushes the stored title, weekday, colours,
 * weight and click handler onto the view, and unbind clears the handler. equals and hashCode cover
 * every stored value except the click listener, so a new listener alone does not make Epoxy see a
 * changed cell.
 */
package ir.cyvimex.ui.calendar

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import calendar.MonthDayIndices
import com.airbnb.epoxy.EpoxyModel

/**
 * Written (it stands nowhere): one day of the week strip, a text cell with the weekday's name over
 * the day's number, in the day's colours, bold when selected; a click hands [dayIndices] on.
 */
class CalendarDayViewModel_ : EpoxyModel<TextView>() {
    private var title: String = ""
    @StringRes private var weekDayRes: Int = 0
    private var selected: Boolean = false
    @ColorInt private var text: Int = 0
    @ColorInt private var background: Int = 0
    private var indices: MonthDayIndices? = null
    private var clickListener: ((Any?) -> Unit)? = null

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: TextView) {
        // A zero resource means no weekday, so the cell shows only the title; otherwise the
        // weekday name sits above the title, e.g. a weekday name and "12" become two lines.
        val weekDay = if (weekDayRes != 0) view.context.getString(weekDayRes) else ""
        view.text = if (weekDay.isEmpty()) title else weekDay + "\n" + title
        view.setTextColor(text)
        view.setBackgroundColor(background)
        view.setTypeface(null, if (selected) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        // The stored listener is wrapped so a click passes this day's indices rather than the
        // view; with no listener the view's click handler is cleared.
        view.setOnClickListener(clickListener?.let { listener -> { _ -> listener(indices) } })
    }

    override fun unbind(view: TextView) {
        view.setOnClickListener(null)
    }

    override fun id(key: CharSequence?, id: Long): CalendarDayViewModel_ = apply { super.id(key, id) }

    fun dayTitle(title: String) = apply { this.title = title }

    fun weekDayName(@StringRes res: Int) = apply { weekDayRes = res }

    fun daySelected(selected: Boolean) = apply { this.selected = selected }

    fun textColor(@ColorInt color: Int) = apply { text = color }

    fun backgroundColor(@ColorInt color: Int) = apply { background = color }

    fun dayIndices(indices: MonthDayIndices) = apply { this.indices = indices }

    fun onDayClick(listener: (Any?) -> Unit) = apply { clickListener = listener }

    override fun equals(other: Any?): Boolean = other is CalendarDayViewModel_ && super.equals(other) &&
        title == other.title && weekDayRes == other.weekDayRes && selected == other.selected &&
        text == other.text && background == other.background && indices == other.indices

    override fun hashCode(): Int = listOf(super.hashCode(), title, weekDayRes, selected, text, background, indices).hashCode()
}
