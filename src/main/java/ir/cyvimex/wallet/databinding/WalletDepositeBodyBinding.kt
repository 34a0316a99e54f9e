package ir.cyvimex.wallet.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgRecyclerView

/** Written (generated in a full build): the binding of `layout/wallet_deposite_body`, a list that fills the body. */
class WalletDepositeBodyBinding(val body: OtgRecyclerView) : ViewBinding {
    override fun getRoot(): OtgRecyclerView = body

    companion object {
        fun bind(view: View): WalletDepositeBodyBinding = WalletDepositeBodyBinding(view as OtgRecyclerView)
    }
}
