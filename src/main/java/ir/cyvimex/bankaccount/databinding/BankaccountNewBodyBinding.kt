/*
 * Binds the new account form: bind casts the view given to the scroll view root and finds each of
 * the four AccountField children by its id, passing them in the constructor's order.
 */
package ir.cyvimex.bankaccount.databinding

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ir.cyvimex.app.R
import ir.cyvimex.bankaccount.newaccount.AccountField

/** The new account form (bankaccount_new_body): its four fields in a scroll view. */
class BankaccountNewBodyBinding(
    private val rootView: NestedScrollView,
    val bankOwnerName: AccountField,
    val bankAccountNumber: AccountField,
    val bankName: AccountField,
    val bankShaba: AccountField,
) : ViewBinding {
    override fun getRoot(): NestedScrollView = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): BankaccountNewBodyBinding {
            // Shared lookup for every field: an id with no view under the root throws
            // NullPointerException naming that resource, so no binding is built with a field
            // missing.
            fun field(id: Int): AccountField = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return BankaccountNewBodyBinding(
                view as NestedScrollView,
                field(R.id.bank_owner_name),
                field(R.id.bank_account_number),
                field(R.id.bank_name),
                field(R.id.bank_shaba),
            )
        }
    }
}
