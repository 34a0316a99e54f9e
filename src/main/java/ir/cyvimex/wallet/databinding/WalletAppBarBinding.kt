package ir.cyvimex.wallet.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import ir.cyvimex.app.R
import ir.cyvimex.widget.toolbar.Toolbar

/** Written (generated in a full build): the binding of `layout/appbar` and `layout/wallet_app_bar`, the wallet screens' app bar. */
class WalletAppBarBinding(val appBar: AppBarLayout, val toolbar: Toolbar) : ViewBinding {
    override fun getRoot(): View = appBar

    /** The toolbar under the wallet screen's name. */
    val layoutToolbar: Toolbar get() = toolbar

    companion object {
        fun bind(view: View): WalletAppBarBinding = WalletAppBarBinding(
            view as AppBarLayout,
            ViewBindings.findChildViewById<Toolbar>(view, R.id.wallet_toolbar)
                ?: throw NullPointerException("Missing required view with ID: wallet_toolbar"),
        )
    }
}
