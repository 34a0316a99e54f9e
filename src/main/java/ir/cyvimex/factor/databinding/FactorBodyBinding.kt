/*
 * Wraps an inflated factor list as a binding whose root is the list itself.
 */
package ir.cyvimex.factor.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgRecyclerView

/** View binding of res/layout/fragment_factor.xml: the factor's list. */
class FactorBodyBinding(private val list: OtgRecyclerView) : ViewBinding {
    override fun getRoot(): OtgRecyclerView = list

    companion object {
        /**
         * The cast throws if the view is not an OtgRecyclerView.
         */
        fun bind(view: View) = FactorBodyBinding(view as OtgRecyclerView)
    }
}
