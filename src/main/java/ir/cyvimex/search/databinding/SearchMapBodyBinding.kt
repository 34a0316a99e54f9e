/*
 * Collects the map search screen's views from an inflated layout root into one object, so the
 * fragment reaches the map, its buttons, the search box, the debug texts and the carousel through
 * fields. The given view is kept as the root, and the lookups start from it.
 */
package ir.cyvimex.search.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.Carousel
import ir.cyvimex.app.R
import ir.cyvimex.widget.searchbox.MapSearchBoxView
import org.osmdroid.views.MapView

/** View binding of res/layout/search_map_body.xml: the map search's map, buttons, search box, debug texts and carousel. */
class SearchMapBodyBinding(
    private val root: View,
    val map: MapView,
    val btnClose: View,
    val btnFilterByLocation: View,
    val mapSearchBox: MapSearchBoxView,
    val tvDebugInfo: TextView,
    val tvDebugBound: TextView,
    val carousel: Carousel,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * Each child is found with requireViewById, whose type comes from the matching constructor
         * parameter; the first id missing from the tree throws, so no partly filled binding is
         * ever made.
         */
        fun bind(view: View) = SearchMapBodyBinding(
            view,
            view.requireViewById(R.id.map),
            view.requireViewById(R.id.btn_close),
            view.requireViewById(R.id.btn_filter_by_location),
            view.requireViewById(R.id.map_search_box),
            view.requireViewById(R.id.tv_debug_info),
            view.requireViewById(R.id.tv_debug_bound),
            view.requireViewById(R.id.carousel),
        )
    }
}
