/*
 * Pairs a sheet's app bar with its toolbar, which is looked up by id during bind, and getRoot
 * returns the app bar.
 */
package ir.cyvimex.profilemanagement.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import ir.cyvimex.app.R

/** View binding of res/layout/bottom_sheet_host.xml: a sheet's app bar. */
class ProfileManagementAppBarBinding(
    val root: AppBarLayout,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * A root that is not an AppBarLayout throws ClassCastException, and a missing toolbar
         * throws NullPointerException naming it.
         */
        fun bind(view: View) = ProfileManagementAppBarBinding(
            view as AppBarLayout,
            view.findViewById(R.id.toolbar) ?: throw NullPointerException("Missing required view with ID: toolbar"),
        )
    }
}
