/*
 * Binds the withdraw form layout by looking up seven required children under the given view, which
 * is kept as the root. A missing child stops the bind with a NullPointerException.
 */
package ir.cyvimex.wallet.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ir.cyvimex.app.R
import views.PlaceholderView

/** Written (generated in a full build): the binding of `layout/wallet_withdraw`, the withdraw form. */
class WalletWithdrawBodyBinding(
    private val root: View,
    val formContainer: View,
    val tvBalance: TextView,
    val tvTicketNumber: TextView,
    val tvAmount: TextView,
    val etAmount: EditText,
    val errorView: PlaceholderView,
    val progressView: View,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        fun bind(view: View): WalletWithdrawBodyBinding {
            // Each view's type is taken from the constructor parameter it is passed to. The error
            // message gives the id's full resource name rather than the bare number.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments follow the constructor's parameter order, so each id must sit in the place
            // of the view it names.
            return WalletWithdrawBodyBinding(
                view,
                required(R.id.withdraw_form),
                required(R.id.withdraw_balance),
                required(R.id.withdraw_ticket_number),
                required(R.id.withdraw_amount),
                required(R.id.withdraw_amount_input),
                required(R.id.withdraw_error),
                required(R.id.withdraw_progress),
            )
        }
    }
}
