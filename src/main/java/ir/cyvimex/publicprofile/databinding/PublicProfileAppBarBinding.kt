/*
 * Pairs the public profile app bar with its toolbar, and the root stays private, reached only
 * through getRoot.
 */
package ir.cyvimex.publicprofile.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import ir.cyvimex.publicprofile.R

/** View binding of res/layout/public_profile_app_bar.xml. */
class PublicProfileAppBarBinding(
    private val rootView: AppBarLayout,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Throws ClassCastException for a wrong root, and NullPointerException naming toolbar when
         * it is absent.
         */
        fun bind(view: View) = PublicProfileAppBarBinding(
            view as AppBarLayout,
            view.findViewById(R.id.toolbar) ?: throw NullPointerException("Missing required view with ID: toolbar"),
        )
    }
}
