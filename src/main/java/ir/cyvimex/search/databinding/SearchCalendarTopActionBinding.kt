/*
 * Inflates the clear action as a single TextView, which is also the binding's root.
 */
package ir.cyvimex.search.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R

/** View binding of res/layout/search_calendar_top_action.xml: the calendar dialog's clear action. */
class SearchCalendarTopActionBinding(val action: TextView) : ViewBinding {
    override fun getRoot(): View = action

    companion object {
        /**
         * The view is always inflated unattached, because attaching during inflate returns the
         * parent and the TextView cast would fail. It is then added by hand only when attach is
         * true and parent is non-null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            SearchCalendarTopActionBinding((inflater.inflate(R.layout.search_calendar_top_action, parent, false) as TextView).also { if (attach) parent?.addView(it) })
    }
}
