/*
 * Binds the body of the phone-check step. bind casts the root to LinearLayout and looks up the two
 * buttons, the username field and the version view by id, in the order of the constructor's
 * parameters. Each lookup uses requireViewById, which throws if its id is absent, so bind either
 * returns a binding with every view set or fails at once.
 */
package ir.cyvimex.authentication.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgEditText
import ir.cyvimex.widget.version.VersionView

/** Written from layout/authentication_check_phone_body.xml, as view binding would generate it: the views the steps use. */
class AuthenticationCheckPhoneBodyBinding(
    private val rootView: LinearLayout,
    val btnGhostLogin: OtgButton,
    val btnLogin: OtgButton,
    val etUsername: OtgEditText,
    val versionView: VersionView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): AuthenticationCheckPhoneBodyBinding = AuthenticationCheckPhoneBodyBinding(
            view as LinearLayout,
            ViewCompat.requireViewById<OtgButton>(view, R.id.btn_ghost_login),
            ViewCompat.requireViewById<OtgButton>(view, R.id.btn_login),
            ViewCompat.requireViewById<OtgEditText>(view, R.id.et_username),
            ViewCompat.requireViewById<VersionView>(view, R.id.versionView),
        )
    }
}
