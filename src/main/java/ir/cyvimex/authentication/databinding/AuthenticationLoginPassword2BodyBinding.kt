package ir.cyvimex.authentication.databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgEditText

/** Written from layout/authentication_login_password2_body.xml, as view binding would generate it: the views the steps use. */
class AuthenticationLoginPassword2BodyBinding(
    private val rootView: LinearLayout,
    val btnForget: OtgButton,
    val etPassword: OtgEditText,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
