package core.app.hosting.alert

import android.view.View
import ir.cyvimex.hosting.alert.HostingAlertActivity

/** The alert's Close: closes it (its onDestroy stops the ringtone). */
class CloseClickListener(private val activity: HostingAlertActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
