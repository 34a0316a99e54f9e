package ir.cyvimex.authentication.databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgEditText

/** Written from layout/authentication_check_phone2_body.xml, as view binding would generate it: the views the steps use. */
class AuthenticationCheckPhone2BodyBinding(
    private val rootView: LinearLayout,
    val etUsername: OtgEditText,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
