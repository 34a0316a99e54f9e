package core.app.hosting.alert

import android.content.Intent
import android.net.Uri
import android.view.View
import ir.cyvimex.app.R
import ir.cyvimex.hosting.alert.HostingAlertActivity
import navigation2.NavigationHelper

/**
 * The alert's Details: opens the booking request's detail (the request list's link,
 * `booking_ticket_detail`) in the app and closes the alert.
 */
class DetailsClickListener(private val activity: HostingAlertActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val url = NavigationHelper.replaceUrlArg(
            NavigationHelper.replaceUrlArg(
                activity.getString(R.string.booking_ticket_detail),
                "bookingId",
                activity.alertArgs.bookingId.toString(),
            ),
            "showRejections",
            false.toString(),
        )
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(activity.packageName))
        activity.finish()
    }
}
