/*
 * Wraps the person step's action view, which is the layout's root, with no child lookups.
 */
package ir.cyvimex.search.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.pairaction.PairActionView

/** View binding of res/layout/search_flow_person_picker_action.xml: the step's two actions. */
class SearchFlowPersonPickerActionBinding(private val rootView: PairActionView) : ViewBinding {
    override fun getRoot(): PairActionView = rootView

    companion object {
        /**
         * The cast throws unless the view is a PairActionView.
         */
        fun bind(view: View) = SearchFlowPersonPickerActionBinding(view as PairActionView)
    }
}
