/*
 * Wraps a view that is itself the button, so the binding's root and its button are one view and
 * bind needs no child lookup.
 */
package ir.cyvimex.bankaccount.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgButton

/** The bank account screens' bottom button (layout_action_button, bankaccount_action_fill). */
class BankaccountActionFillBinding(val button: OtgButton) : ViewBinding {
    override fun getRoot(): OtgButton = button

    companion object {
        /**
         * A view that is not an OtgButton makes bind throw ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): BankaccountActionFillBinding = BankaccountActionFillBinding(view as OtgButton)
    }
}
