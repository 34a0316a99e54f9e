/*
 * Wraps the date step's action view, which is the layout's root, with no child lookups.
 */
package ir.cyvimex.search.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.pairaction.PairActionView

/** View binding of res/layout/search_flow_date_picker_action.xml: the date step's two actions. */
class SearchFlowDatePickerActionBinding(val pairAction: PairActionView) : ViewBinding {
    override fun getRoot(): PairActionView = pairAction

    companion object {
        /**
         * The cast throws unless the given view is a PairActionView.
         */
        fun bind(view: View) = SearchFlowDatePickerActionBinding(view as PairActionView)
    }
}
