/*
 * Binds the date step's body by finding its destination label and range calendar under the given
 * root, kept as a plain View.
 */
package ir.cyvimex.search.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import calendar.RangeCalendarView
import ir.cyvimex.app.R

/** View binding of res/layout/search_flow_date_picker_body.xml: the date step's destination and calendar. */
class SearchFlowDatePickerBodyBinding(
    private val rootView: View,
    val tvDestination: TextView,
    val calendarView: RangeCalendarView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each lookup throws if its id is missing from the layout.
         */
        fun bind(view: View) = SearchFlowDatePickerBodyBinding(
            view,
            view.requireViewById(R.id.tvDestination),
            view.requireViewById(R.id.calendarView),
        )
    }
}
