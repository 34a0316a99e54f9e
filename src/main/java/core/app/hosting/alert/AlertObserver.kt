package core.app.hosting.alert

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.common.result.Result2
import app.common.result.toMessage
import app.model.HostingDetailEntity
import ir.cyvimex.app.R
import ir.cyvimex.hosting.alert.HostingAlertActivity

/**
 * Shows the host's answer: Accept is off while it is sent; an accepted booking is told and the
 * alert closes; a refusal shows the server's message and Accept is on again.
 */
class AlertObserver(private val activity: HostingAlertActivity) : Observer<Result2<HostingDetailEntity>?> {
    override fun onChanged(value: Result2<HostingDetailEntity>?) {
        val accept = activity.requireViewById<View>(R.id.btnAccept)
        accept.isEnabled = value !is Result2.Loading
        when (value) {
            is Result2.Ok -> {
                Toast.makeText(activity, R.string.hosting_alert_accepted, Toast.LENGTH_SHORT).show()
                activity.finish()
            }
            is Result2.Error -> Toast.makeText(activity, value.error.toMessage(activity), Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
}
