/*
 * Ties an app bar to its toolbar and tab layout, both found by id when bind runs, and getRoot
 * returns the app bar.
 */
package ir.cyvimex.profilemanagement.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import ir.cyvimex.app.R

/** View binding of res/layout/profile_management_tabbed_app_bar.xml. */
class ProfileManagementTabbedAppBarBinding(
    val root: AppBarLayout,
    val toolbar: MaterialToolbar,
    val tabLayout: TabLayout,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * The toolbar is looked up before the tabs, so when both are missing the error names
         * toolbar, and a root that is not an AppBarLayout fails before either lookup.
         */
        fun bind(view: View) = ProfileManagementTabbedAppBarBinding(
            view as AppBarLayout,
            view.findViewById(R.id.toolbar) ?: throw NullPointerException("Missing required view with ID: toolbar"),
            view.findViewById(R.id.tabLayout) ?: throw NullPointerException("Missing required view with ID: tabLayout"),
        )
    }
}
