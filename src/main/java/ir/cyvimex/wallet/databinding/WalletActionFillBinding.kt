package ir.cyvimex.wallet.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgButton

/** Written (generated in a full build): the binding of `layout/wallet_withdraw_action`, one full-width button. */
class WalletActionFillBinding(val btnSubmit: OtgButton) : ViewBinding {
    override fun getRoot(): View = btnSubmit

    companion object {
        fun bind(view: View): WalletActionFillBinding = WalletActionFillBinding(view as OtgButton)
    }
}
