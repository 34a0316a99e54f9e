/*
 * Holds the person picker body's destination text, date text and counter, looked up by id under
 * the layout's root, which is kept and returned as the binding's root.
 */
package ir.cyvimex.search.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R
import ir.cyvimex.widget.counter.CounterView

/** View binding of res/layout/search_flow_person_picker_body.xml. */
class SearchFlowPersonPickerBodyBinding(
    private val rootView: View,
    val tvDestination: TextView,
    val tvDate: TextView,
    val counter: CounterView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * requireViewById throws as soon as one of the three ids is absent from the view's tree,
         * so a layout that loses one fails here.
         */
        fun bind(view: View) = SearchFlowPersonPickerBodyBinding(
            view,
            view.requireViewById<TextView>(R.id.tvDestination),
            view.requireViewById<TextView>(R.id.tvDate),
            view.requireViewById<CounterView>(R.id.counter),
        )
    }
}
