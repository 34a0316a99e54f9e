/*
 * Holds the default pricing form's views as plain constructor fields, with no bind or inflate
 * step, so whoever builds it passes every input, label, scroll view and state view.
 */
package ir.cyvimex.pricing.databinding

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgEditText
import ir.cyvimex.widget.stateview.StateView

/** View binding of res/layout/pricing_default_body.xml: the six price fields with their labels, in a state view. */
class PricingDefaultBodyBinding(
    val basePriceInput: OtgEditText,
    val extraPersonInput: OtgEditText,
    val holidayInput: OtgEditText,
    val nowruzInput: OtgEditText,
    val summerInput: OtgEditText,
    val weekendInput: OtgEditText,
    val scrollView: NestedScrollView,
    val stateView: StateView,
    val basePriceLabel: TextView,
    val extraPersonLabel: TextView,
    val holidayLabel: TextView,
    val nowruzLabel: TextView,
    val summerLabel: TextView,
    val weekendLabel: TextView,
) : ViewBinding {
    /**
     * getRoot returns the state view, not the scroll view, so the state view is the one callers
     * add to a parent.
     */
    override fun getRoot(): View = stateView
}
