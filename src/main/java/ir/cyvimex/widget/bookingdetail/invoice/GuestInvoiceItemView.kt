package ir.cyvimex.widget.bookingdetail.invoice

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.m_2
import eh.formattedPrice
import eh.localizedDigits
import iq.GuestInvoiceItem
import ir.cyvimex.app.R
import v2.a_2
import zb.dp

/**
 * Shows one invoice line as a horizontal row with a subject, a formatted price and an optional
 * "more" button. The layout is inflated in init. bind() copies text, colors and visibility from
 * model into the views, and clicks on the button are forwarded to onMoreClick.
 */
class GuestInvoiceItemView(context: Context) : LinearLayout(context, null, DEFAULT_ORIENTATION),
    m_2 {
    /**
     * Must be assigned before bind() is called, or the lateinit read throws.
     */
    lateinit var model: GuestInvoiceItem
    var onMoreClick: (() -> Unit)? = null

    /**
     * These lazy lookups are resolved only on first use, which happens after the layout is
     * inflated in init.
     */
    private val tvSubject: TextView by lazy {
        findViewById(R.id.tv_subject)
    }
    private val tvPrice: TextView by lazy {
        findViewById(R.id.tv_price)
    }
    private val btnMore: View by lazy { findViewById(R.id.btn_more) }

    init {
        inflate(context, R.layout.guest_invoice_item, this)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val v = 16.dp
        val h = 6.dp
        // Left and right padding are 16dp and top and bottom are 6dp.
        setPadding(v, h, v, h)
        btnMore.setOnClickListener {
            // Does nothing while no callback is set.
            onMoreClick?.invoke()
        }
    }

    fun bind(){
        tvSubject.text = model.title
        // The price is formatted first, and its digits are then localized.
        tvPrice.text = model.price.formattedPrice.localizedDigits
        tvSubject.setTextColor(a_2.b(context, model.titleColor))
        tvPrice.setTextColor(a_2.b(context, model.priceColor))
        // Hides the "more" button whenever the item has no further detail.
        btnMore.isVisible = model.hasMore
    }

    companion object {
        const val DEFAULT_ORIENTATION = LinearLayout.HORIZONTAL
    }
}
