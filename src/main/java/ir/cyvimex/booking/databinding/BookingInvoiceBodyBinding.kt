/*
 * bind casts the given view itself to EpoxyRecyclerView, which is then both root and list. Any
 * other view type throws ClassCastException.
 */
package ir.cyvimex.booking.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView

/** View binding of res/layout/booking_invoice_body.xml: the sheet's list. */
class BookingInvoiceBodyBinding(
    val recyclerView: EpoxyRecyclerView,
) : ViewBinding {
    override fun getRoot(): View = recyclerView

    companion object {
        fun bind(view: View) = BookingInvoiceBodyBinding(view as EpoxyRecyclerView)
    }
}
