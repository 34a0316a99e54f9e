package bindings

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Written (generated code in a real build): the views of `layout/widget_calendar` that
 * `ir.cyvimex.widget.calendar.CalendarView` binds.
 */
class CalendarBinding(
    val bottomGradient: View,
    val calendarRecyclerView: RecyclerView,
    val topGradient: View,
)
