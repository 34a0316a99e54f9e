package ir.cyvimex.search.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/search_box_cities_body.xml: the box city picker's list. */
class SearchBoxCitiesBodyBinding(private val root: RecyclerView) : ViewBinding {
    override fun getRoot(): RecyclerView = root

    companion object {
        fun bind(view: View) = SearchBoxCitiesBodyBinding(view as RecyclerView)
    }
}
