/*
 * Binds the second reset-password body, which has only the new-password field. bind casts the root
 * to LinearLayout and finds that field with requireViewById, which throws if the id is missing, so
 * the field is never left unset.
 */
package ir.cyvimex.authentication.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgEditText

/** Written from layout/authentication_reset_password2_body.xml, as view binding would generate it: the views the steps use. */
class AuthenticationResetPassword2BodyBinding(
    private val rootView: LinearLayout,
    val etNewPassword: OtgEditText,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): AuthenticationResetPassword2BodyBinding = AuthenticationResetPassword2BodyBinding(
            view as LinearLayout,
            ViewCompat.requireViewById<OtgEditText>(view, R.id.et_new_password),
        )
    }
}
