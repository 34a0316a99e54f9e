package ir.cyvimex.authentication.databinding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgCheckbox
import ir.cyvimex.widget.OtgEditText

/** Written from layout/authentication_signup_code_body.xml, as view binding would generate it: the views the steps use. */
class AuthenticationSignupCodeBodyBinding(
    private val rootView: FrameLayout,
    val btnResend: OtgButton,
    val btnSubmit: OtgButton,
    val chAcceptGuidelines: OtgCheckbox,
    val etOtp: OtgEditText,
    val tvAcceptGuidelines: TextView,
    val tvPhone: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
