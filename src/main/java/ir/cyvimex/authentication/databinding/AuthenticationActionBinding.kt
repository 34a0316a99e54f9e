package ir.cyvimex.authentication.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgButton

/** Written from layout/authentication_action.xml, as view binding would generate it: the views the steps use. */
class AuthenticationActionBinding(
    private val rootView: FrameLayout,
    val btnAction: OtgButton,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    // The steps name the one action button in several ways.
    val button: OtgButton get() = btnAction
    val actionButton: OtgButton get() = btnAction
    val btnSubmit: OtgButton get() = btnAction

    companion object {
        @JvmStatic
        fun bind(view: View): AuthenticationActionBinding = AuthenticationActionBinding(
            view as FrameLayout,
            ViewCompat.requireViewById<OtgButton>(view, R.id.btn_action),
        )
    }
}
