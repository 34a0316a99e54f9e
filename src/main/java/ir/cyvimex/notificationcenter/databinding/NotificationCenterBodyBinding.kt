/*
 * Ties the swipe-to-refresh root to the list it wraps, so callers drive refresh and items through
 * one object, and getRoot returns the refresh layout.
 */
package ir.cyvimex.notificationcenter.databinding

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import ir.cyvimex.notificationcenter.R
import ir.cyvimex.widget.OtgRecyclerView

/** View binding of res/layout/fragment_notification_center.xml. */
class NotificationCenterBodyBinding(
    val swipeRefresh: SwipeRefreshLayout,
    val recyclerView: OtgRecyclerView,
) : ViewBinding {
    override fun getRoot(): View = swipeRefresh

    companion object {
        /**
         * The root must be a SwipeRefreshLayout holding a recyclerView child, or bind throws.
         */
        fun bind(view: View) = NotificationCenterBodyBinding(
            view as SwipeRefreshLayout,
            view.findViewById(R.id.recyclerView) ?: throw NullPointerException("Missing required view with ID: recyclerView"),
        )
    }
}
