package databinding

import android.widget.TextView
import ir.cyvimex.widget.OtgButton

/**
 * Written (the binding that a build makes from `layout/search_box_view`): the box's title, its
 * search button and the query text, as `ir.cyvimex.widget.searchbox.SearchBoxView` binds them.
 */
class SearchBoxViewBinding(
    val tvTitle: TextView,
    val btnSearch: OtgButton,
    val tvQuery: TextView,
)
