package ir.cyvimex.search.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/search_map_list_appbar.xml: the map list's page text (its root). */
class SearchMapListAppbarBinding(private val root: TextView, @JvmField val rootView: TextView) : ViewBinding {
    override fun getRoot(): View = root
}
