package ir.cyvimex.wallet.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgRecyclerView

/** Written (generated in a full build): the binding of `layout/wallet_fragment`, the wallet's list. */
class WalletFragmentBinding(val rvTransaction: OtgRecyclerView) : ViewBinding {
    override fun getRoot(): View = rvTransaction

    companion object {
        fun bind(view: View): WalletFragmentBinding = WalletFragmentBinding(view as OtgRecyclerView)
    }
}
