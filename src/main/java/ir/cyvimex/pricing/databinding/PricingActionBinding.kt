package ir.cyvimex.pricing.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgButton

/** View binding of res/layout/pricing_action.xml: the screen's bottom button. */
class PricingActionBinding(
    val button: OtgButton,
) : ViewBinding {
    override fun getRoot(): View = button
}
