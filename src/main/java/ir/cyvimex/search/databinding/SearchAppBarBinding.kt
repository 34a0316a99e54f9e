package ir.cyvimex.search.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import ir.cyvimex.app.R

/** View binding of res/layout/search_app_bar.xml: the search flow steps' app bar and toolbar. */
class SearchAppBarBinding(val appBar: AppBarLayout, val toolbar: Toolbar) : ViewBinding {
    override fun getRoot(): View = appBar

    companion object {
        fun bind(view: View) = SearchAppBarBinding(view as AppBarLayout, view.requireViewById<Toolbar>(R.id.toolbar))
    }
}
