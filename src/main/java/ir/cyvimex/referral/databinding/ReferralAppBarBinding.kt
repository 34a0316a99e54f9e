/*
 * Wraps a referral app bar and its toolbar; bind takes the app bar itself, not a parent of it.
 */
package ir.cyvimex.referral.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import ir.cyvimex.app.R
import ir.cyvimex.widget.toolbar.Toolbar

/** View binding of the referral screens' app bars (res/layout/appbar_toolbar.xml, referralcontent_container.xml). */
class ReferralAppBarBinding(
    val appBarLayout: AppBarLayout,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): View = appBarLayout

    companion object {
        /**
         * The given view must be the AppBarLayout, else the cast throws; a missing toolbar ID
         * throws a NullPointerException.
         */
        fun bind(view: View) = ReferralAppBarBinding(
            view as AppBarLayout,
            view.findViewById(R.id.toolbar) ?: throw NullPointerException("Missing required view with ID: toolbar"),
        )
    }
}
