package ir.cyvimex.cyvetia.databinding

import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgRecyclerView

/** View binding of res/layout/hosting_detail_rejection_body.xml: the reject dialog's list of reasons. */
class HostingDetailRejectionBodyBinding(val recyclerView: OtgRecyclerView) : ViewBinding {
    override fun getRoot(): OtgRecyclerView = recyclerView
}
