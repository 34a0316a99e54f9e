package ir.cyvimex.authentication.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgEditText

/** Written from layout/authentication_login_password_body.xml, as view binding would generate it: the views the steps use. */
class AuthenticationLoginPasswordBodyBinding(
    private val rootView: ConstraintLayout,
    val btnForget: OtgButton,
    val btnLogin: OtgButton,
    val etPassword: OtgEditText,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
