package ir.cyvimex.search.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgRecyclerView

/** View binding of res/layout/search_map_list_body.xml: the map list's rooms (its root). */
class SearchMapListBodyBinding(private val root: OtgRecyclerView, @JvmField val rootView: OtgRecyclerView) : ViewBinding {
    override fun getRoot(): View = root
}
