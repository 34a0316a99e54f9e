package ir.cyvimex.search.databinding

import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgRecyclerView

/**
 * Written (the binding that a build makes from layout/search_sorting_body): the sorting step's
 * list, the layout's root.
 */
class SearchSortingBodyBinding(val recyclerView: OtgRecyclerView) : ViewBinding {
    override fun getRoot(): OtgRecyclerView = recyclerView
}
