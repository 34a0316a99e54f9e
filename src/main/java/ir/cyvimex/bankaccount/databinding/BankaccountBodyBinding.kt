/*
 * The view given is itself the list, so bind only casts it, and the binding's root and
 * recyclerView are one view.
 */
package ir.cyvimex.bankaccount.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgRecyclerView

/** The bank account list's body (layout_recyclerview_secondary): the list itself. */
class BankaccountBodyBinding(val recyclerView: OtgRecyclerView) : ViewBinding {
    override fun getRoot(): OtgRecyclerView = recyclerView

    companion object {
        /**
         * A view that is not an OtgRecyclerView throws ClassCastException here.
         */
        @JvmStatic
        fun bind(view: View): BankaccountBodyBinding = BankaccountBodyBinding(view as OtgRecyclerView)
    }
}
