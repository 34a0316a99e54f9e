package ir.cyvimex.profilemanagement.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/profile_management_body.xml: the container of the shown tab. */
class ProfileManagementBodyBinding(
    val root: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        fun bind(view: View) = ProfileManagementBodyBinding(view as FrameLayout)
    }
}
