package ir.cyvimex.apprate.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgButton

/** The rating dialog's body (layout app_rate_body): its three buttons, children of the root. */
class ApprateBodyBinding(
    val firstButton: OtgButton,
    val secondButton: OtgButton,
    val thirdButton: OtgButton,
) : ViewBinding {
    override fun getRoot(): View = firstButton.parent as View
}
