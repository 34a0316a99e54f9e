/*
 * Binds the reset-code body. bind casts the root to LinearLayout and finds the resend button, the
 * submit button and the et_otp field, in the order the constructor takes them. Every lookup uses
 * requireViewById, which throws when an id is absent, so a layout without one of these views fails
 * at bind time.
 */
package ir.cyvimex.authentication.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgEditText

/** Written from layout/authentication_reset_code_body.xml, as view binding would generate it: the views the steps use. */
class AuthenticationResetCodeBodyBinding(
    private val rootView: LinearLayout,
    val btnResend: OtgButton,
    val btnSubmit: OtgButton,
    val etOtp: OtgEditText,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): AuthenticationResetCodeBodyBinding = AuthenticationResetCodeBodyBinding(
            view as LinearLayout,
            ViewCompat.requireViewById<OtgButton>(view, R.id.btn_resend),
            ViewCompat.requireViewById<OtgButton>(view, R.id.btn_submit),
            ViewCompat.requireViewById<OtgEditText>(view, R.id.et_otp),
        )
    }
}
