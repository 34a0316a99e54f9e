package ir.cyvimex.wallet.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgEditText
import ir.cyvimex.widget.gateways.GatewaySelectorView
import ir.cyvimex.widget.placeholder.PlaceholderView

/** Written (generated in a full build): the deposit screen's body (`layout/deposit_body`), bound by the screen itself. */
class BodyBinding(
    val placeholder: PlaceholderView,
    val amountInput: OtgEditText,
    val container: LinearLayout,
    val gatewaySelector: GatewaySelectorView,
    val progress: View,
) : ViewBinding {
    override fun getRoot(): View = placeholder.parent as View
}

/** Written (generated in a full build): the deposit screen's action (`layout/deposit_action`), its one button. */
class ActionBinding(val button: OtgButton) : ViewBinding {
    override fun getRoot(): View = button
}
