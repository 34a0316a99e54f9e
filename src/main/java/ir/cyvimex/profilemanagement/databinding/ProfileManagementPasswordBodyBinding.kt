/*
 * Ties the change password form's linear root to its three password fields, each found by id in
 * bind, and getRoot returns the layout.
 */
package ir.cyvimex.profilemanagement.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgEditText

/** View binding of res/layout/profile_management_password_body.xml: the change password form. */
class ProfileManagementPasswordBodyBinding(
    val root: LinearLayout,
    val currentPassword: OtgEditText,
    val newPassword: OtgEditText,
    val newPassword2: OtgEditText,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * The root is cast first, then each field in order, and the first failure throws:
         * ClassCastException for a wrong root, or NullPointerException naming the missing field.
         */
        fun bind(view: View) = ProfileManagementPasswordBodyBinding(
            view as LinearLayout,
            view.findViewById(R.id.currentPassword) ?: throw NullPointerException("Missing required view with ID: currentPassword"),
            view.findViewById(R.id.newPassword) ?: throw NullPointerException("Missing required view with ID: newPassword"),
            view.findViewById(R.id.newPassword2) ?: throw NullPointerException("Missing required view with ID: newPassword2"),
        )
    }
}
