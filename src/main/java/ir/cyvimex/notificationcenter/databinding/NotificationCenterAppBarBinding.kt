/*
 * Ties an app bar view to its toolbar, which is found once by id when bind runs, and hands the app
 * bar back as root.
 */
package ir.cyvimex.notificationcenter.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import ir.cyvimex.notificationcenter.R

/** View binding of res/layout/fragment_appbar_stub.xml. */
class NotificationCenterAppBarBinding(
    val appBarLayout: AppBarLayout,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    override fun getRoot(): View = appBarLayout

    companion object {
        /**
         * A view that is not an AppBarLayout fails the cast, and a missing toolbar throws
         * NullPointerException.
         */
        fun bind(view: View) = NotificationCenterAppBarBinding(
            view as AppBarLayout,
            view.findViewById(R.id.toolbar) ?: throw NullPointerException("Missing required view with ID: toolbar"),
        )
    }
}
