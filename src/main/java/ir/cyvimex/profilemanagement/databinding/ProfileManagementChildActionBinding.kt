/*
 * Wraps a tab's button, which is the root itself, so bind needs no lookup.
 */
package ir.cyvimex.profilemanagement.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgButton

/** View binding of res/layout/profile_management_child_action.xml: a tab's submit button. */
class ProfileManagementChildActionBinding(
    val button: OtgButton,
) : ViewBinding {
    override fun getRoot(): View = button

    companion object {
        /**
         * A view of any other type fails the cast.
         */
        fun bind(view: View) = ProfileManagementChildActionBinding(view as OtgButton)
    }
}
