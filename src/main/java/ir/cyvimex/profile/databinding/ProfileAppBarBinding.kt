/*
 * Pairs a profile app bar with its toolbar, which is found by id at bind time, and getRoot returns
 * the app bar.
 */
package ir.cyvimex.profile.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import ir.cyvimex.app.R
import ir.cyvimex.widget.toolbar.Toolbar

/** View binding of res/layout/app_appbar_with_compact_action.xml. */
class ProfileAppBarBinding(
    val appbar: AppBarLayout,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): View = appbar

    companion object {
        /**
         * Fails with ClassCastException for a wrong root type, or with a NullPointerException
         * naming toolbar when that child is absent.
         */
        fun bind(view: View) = ProfileAppBarBinding(
            view as AppBarLayout,
            view.findViewById(R.id.toolbar) ?: throw NullPointerException("Missing required view with ID: toolbar"),
        )
    }
}
