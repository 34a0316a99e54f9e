/*
 * Inflates a rejection-reason card into a full-width vertical row whose radio button shows the
 * model's title and checked state. Callers must assign model before calling bindModel or letting
 * the user click, because both read the lateinit property. Clicks only forward the reason id to
 * the listener.
 */
package app.rejection

import ir.cyvimex.app.R
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton as OtgRadioButton

internal class RejectionReasonView(context: Context) : LinearLayout(context, null, 0) {

    /**
     * The lazy lookup delays finding the view until its first use, which happens in init after the
     * layout has been inflated into this view.
     */
    private val radioBtn: OtgRadioButton by lazy { requireViewById<OtgRadioButton>(R.id.radioBtn) }

    init {
        LayoutInflater.from(context).inflate(R.layout.bookings_filling_item_rejection_reason_card, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        radioBtn.setOnClickListener {
            // If a click arrives before model is assigned, reading it throws. A null listener
            // makes the click do nothing.
            listener?.onReasonClicked(model.reasonId)
        }
    }

    lateinit var model: RejectionReasonStateModel

    var listener: OnReasonClickedListener? = null

    fun bindModel() {
        radioBtn.text = model.title
        radioBtn.isChecked = model.isSelected
    }

    fun interface OnReasonClickedListener {
        fun onReasonClicked(reasonId: String)
    }
}
