package ir.cyvimex.referral.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgButton

/** View binding of the referral info dialog's body (res/layout/referral_info_dialog.xml), as InfoDialog looks it up. */
class ReferralInfoDialogBinding(
    val button: OtgButton,
    val textView: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = textView.parent as View
}
