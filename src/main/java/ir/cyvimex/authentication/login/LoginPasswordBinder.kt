/*
 * Builds the login-password body binding from an inflated view by finding each required child by
 * ID. The first absent child raises NullPointerException carrying its resource name. Because it is
 * a (View) -> binding function object, it can be handed straight to a viewBinding delegate, as
 * LoginPasswordFragment does.
 */
package ir.cyvimex.authentication.login

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ir.cyvimex.app.R
import ir.cyvimex.authentication.databinding.AuthenticationLoginPasswordBodyBinding
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgEditText
import util.Components

internal object LoginPasswordBinder : (View) -> AuthenticationLoginPasswordBodyBinding {

    override fun invoke(view: View): AuthenticationLoginPasswordBodyBinding {
        val id_btn_forget = R.id.btn_forget
        // Each lookup uses a nullable cast: null goes to the throw, while a view of the wrong type
        // throws ClassCastException.
        val id_btn_forget1 = Components.findChildViewById(view, R.id.btn_forget) as OtgButton? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id_btn_forget)}"
        )
        val id_btn_login = R.id.btn_login
        val id_btn_login1 = Components.findChildViewById(view, R.id.btn_login) as OtgButton? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id_btn_login)}"
        )
        val id_et_password = R.id.et_password
        val id_et_password1 = Components.findChildViewById(view, R.id.et_password) as OtgEditText? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id_et_password)}"
        )
        val id_iv_background = R.id.iv_background
        // iv_background must be present, but its view is not stored, since the binding has no
        // field for it.
        Components.findChildViewById(view, R.id.iv_background) as AppCompatImageView? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id_iv_background)}"
        )
        // The root must be a ConstraintLayout, otherwise this cast throws.
        return AuthenticationLoginPasswordBodyBinding(
            view as ConstraintLayout,
            id_btn_forget1,
            id_btn_login1,
            id_et_password1
        )
    }
}
