/*
 * Binds the second reset-code body. bind casts the root to LinearLayout and finds the resend
 * button and the et_otp field, in constructor order. Each field is found with requireViewById, so
 * a missing id throws during bind instead of leaving a field unset.
 */
package ir.cyvimex.authentication.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgEditText

/** Written from layout/authentication_reset_code2_body.xml, as view binding would generate it: the views the steps use. */
class AuthenticationResetCode2BodyBinding(
    private val rootView: LinearLayout,
    val btnResend: OtgButton,
    val etOtp: OtgEditText,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): AuthenticationResetCode2BodyBinding = AuthenticationResetCode2BodyBinding(
            view as LinearLayout,
            ViewCompat.requireViewById<OtgButton>(view, R.id.btn_resend),
            ViewCompat.requireViewById<OtgEditText>(view, R.id.et_otp),
        )
    }
}
