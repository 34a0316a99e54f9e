package ir.cyvimex.search.databinding

import actions.OtgActionHorizontalView
import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/search_filter_action.xml: the filter screen's apply and clear actions. */
class SearchFilterActionBinding(val search: OtgActionHorizontalView) : ViewBinding {
    override fun getRoot(): View = search

    companion object {
        fun bind(view: View) = SearchFilterActionBinding(view as OtgActionHorizontalView)
    }
}
