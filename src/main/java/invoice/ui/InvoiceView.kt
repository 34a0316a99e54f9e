/*
 * Fills a self-inflated invoice row from an InvoiceStateModel. Callers assign model and then call
 * bindModel, which formats each amount with formatToman, converts its digits to Persian and puts
 * the night count into a summary string.
 */
package invoice.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import format.formatToman
import app.common.text.toPersianDigits
import ir.cyvimex.app.R

class InvoiceView(
    context: Context
) : ConstraintLayout(context, null, 0) {

    /**
     * Must be assigned before bindModel is called, because reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: InvoiceStateModel

    init {
        // Passing attachToRoot as true makes the layout's views children of this view, so the
        // requireViewById lookups below can find them.
        LayoutInflater.from(context)
            .inflate(R.layout.row_calculate_invoice, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private val tvTotal by lazy {
        requireViewById<TextView>(R.id.tvTotal)
    }

    private val tvDiscount by lazy {
        requireViewById<TextView>(R.id.tvDiscount)
    }

    private val tvHostShare by lazy {
        requireViewById<TextView>(R.id.tvHostShare)
    }

    private val tvSummery by lazy {
        requireViewById<TextView>(R.id.tvSummery)
    }

    fun bindModel() {

        tvTotal.text = model.totalAmount.formatToman().toPersianDigits()

        tvDiscount.text = model.discountAmount.formatToman().toPersianDigits()

        tvHostShare.text = model.hostShareAmount.formatToman().toPersianDigits()

        tvSummery.text = context.getString(
            R.string.invoice_summery_for_x_nights,
            model.stayNights.toString().toPersianDigits()
        )
    }
}
