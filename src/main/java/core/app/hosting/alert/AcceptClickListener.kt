package core.app.hosting.alert

import android.view.View
import ir.cyvimex.hosting.alert.HostingAlertActivity

/** The alert's Accept: accepts the booking (the view model answers through its alert). */
class AcceptClickListener(private val activity: HostingAlertActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.alertViewModel.accept(activity.alertArgs.bookingId)
    }
}
