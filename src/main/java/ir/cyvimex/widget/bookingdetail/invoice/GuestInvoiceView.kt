package ir.cyvimex.widget.bookingdetail.invoice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import e.h_2
import iq.GuestInvoice
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgRecyclerView
import sb.GuestInvoiceBinding

/**
 * Inflates the guest invoice layout into this frame and wraps the required list view in a
 * GuestInvoiceBinding. If the epoxy_rv view cannot be found, construction fails with a
 * NullPointerException that names the missing resource. The list is set up as a vertical linear
 * list with nested scrolling turned off.
 */
class GuestInvoiceView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0) {

    lateinit var model: GuestInvoice
    var onDetailClick: (() -> Unit)? = null

    private val binding: GuestInvoiceBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.guest_invoice, this)
        val epoxyRv = h_2.m(this, R.id.epoxy_rv) as OtgRecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.epoxy_rv)
            )
        binding = GuestInvoiceBinding(this, epoxyRv)
        binding.epoxyRv.apply {
            setNestedScrollingEnabled(false)
            // An orientation of 1 is LinearLayoutManager.VERTICAL, and false means items are not
            // laid out in reverse.
            setLayoutManager(LinearLayoutManager(context, 1, false))
        }
    }
}
