package ir.cyvimex.cyvetia.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.pairaction.PairActionView

/** View binding of res/layout/hosting_detail_action.xml: the request detail's two actions. */
class HostingDetailActionBinding(val pairAction: PairActionView) : ViewBinding {
    override fun getRoot(): View = pairAction

    companion object {
        fun bind(view: View) = HostingDetailActionBinding(view as PairActionView)
    }
}
