package ir.cyvimex.wallet.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R

/** Written (generated in a full build): the binding of `layout/wallet_top_action`, the app bar's balance button. */
class WalletTopActionBinding(val btn: TextView) : ViewBinding {
    override fun getRoot(): View = btn

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WalletTopActionBinding {
            val view = inflater.inflate(R.layout.wallet_top_action, parent, false)
            if (attachToParent) parent?.addView(view)
            return WalletTopActionBinding(view as TextView)
        }
    }
}
