package ir.cyvimex.cyvetia.databinding

import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.pairaction.PairActionView

/** View binding of res/layout/hosting_detail_rejection_action.xml: the reject dialog's reject and cancel actions. */
class HostingDetailRejectionActionBinding(val pairActionView: PairActionView) : ViewBinding {
    override fun getRoot(): PairActionView = pairActionView
}
