/*
 * Binds the second signup body, which has the first-name, last-name and password fields and no
 * button. bind casts the root to LinearLayout and finds each field by id, in constructor order.
 * requireViewById throws on any missing id, so bind never returns a partly filled binding.
 */
package ir.cyvimex.authentication.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgEditText

/** Written from layout/authentication_signup2_body.xml, as view binding would generate it: the views the steps use. */
class AuthenticationSignup2BodyBinding(
    private val rootView: LinearLayout,
    val etFirstName: OtgEditText,
    val etLastName: OtgEditText,
    val etPassword: OtgEditText,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): AuthenticationSignup2BodyBinding = AuthenticationSignup2BodyBinding(
            view as LinearLayout,
            ViewCompat.requireViewById<OtgEditText>(view, R.id.et_first_name),
            ViewCompat.requireViewById<OtgEditText>(view, R.id.et_last_name),
            ViewCompat.requireViewById<OtgEditText>(view, R.id.et_password),
        )
    }
}
