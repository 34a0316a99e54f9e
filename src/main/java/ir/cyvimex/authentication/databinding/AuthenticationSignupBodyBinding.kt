/*
 * Binds the signup body. bind casts the root to LinearLayout, then finds the submit button and the
 * first-name, last-name and password fields by id, in the order the constructor takes them. Each
 * lookup uses requireViewById, which throws when its id is absent, so a layout without one of
 * these views fails during bind rather than on later use.
 */
package ir.cyvimex.authentication.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgEditText

/** Written from layout/authentication_signup_body.xml, as view binding would generate it: the views the steps use. */
class AuthenticationSignupBodyBinding(
    private val rootView: LinearLayout,
    val btnSubmit: OtgButton,
    val etFirstName: OtgEditText,
    val etLastName: OtgEditText,
    val etPassword: OtgEditText,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): AuthenticationSignupBodyBinding = AuthenticationSignupBodyBinding(
            view as LinearLayout,
            ViewCompat.requireViewById<OtgButton>(view, R.id.btn_submit),
            ViewCompat.requireViewById<OtgEditText>(view, R.id.et_first_name),
            ViewCompat.requireViewById<OtgEditText>(view, R.id.et_last_name),
            ViewCompat.requireViewById<OtgEditText>(view, R.id.et_password),
        )
    }
}
