package ir.cyvimex.pricing.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgButton

/** View binding of res/layout/pricing_top_action.xml: the button that the toolbar holds. */
class PricingTopActionBinding(
    val button: OtgButton,
) : ViewBinding {
    override fun getRoot(): View = button
}
