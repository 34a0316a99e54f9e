package searchbinding

import android.widget.ImageView
import android.widget.TextView

/**
 * Written (the binding that a build makes from `layout/map_search_box_view`): the box's filter
 * icon, its title and its date, as `ir.cyvimex.widget.searchbox.MapSearchBoxView` binds them.
 */
class MapSearchBoxViewBinding(
    val imgSearch: ImageView,
    val tv: TextView,
    val tvDate: TextView,
)
