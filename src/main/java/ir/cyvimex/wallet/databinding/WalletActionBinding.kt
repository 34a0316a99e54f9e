/*
 * Binds the wallet action layout by looking up the withdraw and deposit buttons under the given
 * view and keeping all three. A missing button stops the bind with a NullPointerException naming
 * its id, so no half-filled binding is ever returned.
 */
package ir.cyvimex.wallet.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgButton

/** Written (generated in a full build): the binding of `layout/wallet_action`, the withdraw and deposit buttons. */
class WalletActionBinding(private val root: View, val btnWithdraw: OtgButton, val btnDeposit: OtgButton) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * The view passed in is kept as the root, so getRoot returns that same view.
         */
        fun bind(view: View): WalletActionBinding = WalletActionBinding(
            view,
            ViewBindings.findChildViewById(view, R.id.wallet_btn_withdraw) ?: throw NullPointerException("Missing required view with ID: wallet_btn_withdraw"),
            ViewBindings.findChildViewById(view, R.id.wallet_btn_deposit) ?: throw NullPointerException("Missing required view with ID: wallet_btn_deposit"),
        )
    }
}
