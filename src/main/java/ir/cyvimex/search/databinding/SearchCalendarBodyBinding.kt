/*
 * Binds the calendar body by looking up its start and end labels, progress bar, calendar view and
 * submit button under the given root, which is kept as a plain View.
 */
package ir.cyvimex.search.databinding

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import calendar.SearchCalendarView
import ir.cyvimex.app.R

/** View binding of res/layout/search_calendar_body.xml: the search's calendar dialog's body. */
class SearchCalendarBodyBinding(
    private val root: View,
    val tvStart: TextView,
    val tvEnd: TextView,
    val progress: ProgressBar,
    val calendarView: SearchCalendarView,
    val btnSubmit: Button,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * Each requireViewById takes its type from the constructor parameter it fills and throws
         * if its id is absent.
         */
        fun bind(view: View) = SearchCalendarBodyBinding(
            view,
            view.requireViewById(R.id.tvStart),
            view.requireViewById(R.id.tvEnd),
            view.requireViewById(R.id.progress),
            view.requireViewById(R.id.calendarView),
            view.requireViewById(R.id.btnSubmit),
        )
    }
}
