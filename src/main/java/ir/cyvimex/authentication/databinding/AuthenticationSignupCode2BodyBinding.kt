package ir.cyvimex.authentication.databinding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgCheckbox
import ir.cyvimex.widget.OtgEditText

/** Written from layout/authentication_signup_code2_body.xml, as view binding would generate it: the views the steps use. */
class AuthenticationSignupCode2BodyBinding(
    private val rootView: LinearLayout,
    val btnResend: OtgButton,
    val chAcceptGuidelines: OtgCheckbox,
    val etOtp: OtgEditText,
    val tvAcceptGuidelines: TextView,
    val tvSubtitle: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
