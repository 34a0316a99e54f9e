/*
 * Binds the authentication steps' app bar layout: bind casts the root to LinearLayout and finds
 * the toolbar by id. requireViewById throws when the toolbar is missing, so a wrong layout fails
 * during bind rather than on later use.
 */
package ir.cyvimex.authentication.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R

/** Written from layout/authentication_app_bar.xml, as view binding would generate it: the views the steps use. */
class AuthenticationAppBarBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): AuthenticationAppBarBinding = AuthenticationAppBarBinding(
            view as LinearLayout,
            ViewCompat.requireViewById<Toolbar>(view, R.id.toolbar),
        )
    }
}
