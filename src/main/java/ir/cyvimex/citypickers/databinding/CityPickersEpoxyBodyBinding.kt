/*
 * Wraps a picker sheet's list as a view binding whose root is the list itself.
 */
package ir.cyvimex.citypickers.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgRecyclerView

/** View binding of res/layout/city_pickers_epoxy_body.xml: a picker sheet's list. */
class CityPickersEpoxyBodyBinding(val recyclerView: OtgRecyclerView) : ViewBinding {
    override fun getRoot(): View = recyclerView

    companion object {
        /**
         * No lookup is done: the given view must be the list, else the cast throws.
         */
        fun bind(view: View) = CityPickersEpoxyBodyBinding(view as OtgRecyclerView)
    }
}
