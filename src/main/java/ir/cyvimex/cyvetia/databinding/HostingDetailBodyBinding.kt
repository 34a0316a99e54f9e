/*
 * Wraps an inflated list as a binding whose root is the list itself.
 */
package ir.cyvimex.cyvetia.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgRecyclerView

/** View binding of res/layout/hosting_detail_body.xml: the request detail's list. */
class HostingDetailBodyBinding(private val list: OtgRecyclerView) : ViewBinding {
    override fun getRoot(): OtgRecyclerView = list

    companion object {
        /**
         * Throws ClassCastException unless the view passed in is an OtgRecyclerView.
         */
        fun bind(view: View) = HostingDetailBodyBinding(view as OtgRecyclerView)
    }
}
