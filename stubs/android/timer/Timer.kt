// Stand-in for the bundled push SDK's `timer` classes, which no registry serves here: the countdown
// notification's message, its styles and the helpers that `TimerNotificationService` calls. The
// countdown writes the time left (and the progress) into the notification's views each second and
// posts it again; at its end it stops the service's timer.
package timer

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import ir.cyvimex.app.R
import sdk.main.core.PushTrampolineActivity
import sdk.main.core.pushmessaging.DismissNotificationReceiver
import sdk.main.core.pushmessaging.TimerNotificationService
import java.io.Serializable

enum class ProgressStyle(val layoutId: Int) {
    PROGRESS_BAR(R.layout.compat_int_notification_content_progress)
}

data class ProgressInfo(val style: ProgressStyle?, val progressTint: String?, val color: String?) : Serializable

data class TimerMessage(
    val title: String?,
    private val body: String?,
    private val titleHex: String?,
    private val textHex: String?,
    private val autoCancel: Boolean,
    private val progress: ProgressInfo?
) : Serializable {
    fun text() = body
    fun titleColor() = titleHex
    fun textColor() = textHex
    fun autoCancel() = autoCancel
    fun progressInfo() = progress
}

object ExtrasCompat {
    @JvmStatic
    fun getTimerMessage(intent: Intent): TimerMessage? =
        intent.getSerializableExtra("notification", TimerMessage::class.java)
}

object ParcelCompat {
    @JvmStatic
    fun getNotificationIntent(intent: Intent): Intent? =
        intent.getParcelableExtra("notification_intent", Intent::class.java)
}

object RemoteViewsHelper {
    @JvmStatic
    fun applyDefaults(views: RemoteViews) {
        views.setViewVisibility(R.id.timer, View.VISIBLE)
    }
}

object ProgressTinter {
    @JvmStatic
    fun setTint(views: RemoteViews, tint: ColorStateList) {
        views.setProgressTintList(R.id.progress, tint)
    }
}

object ForegroundCompat {
    @JvmStatic
    fun stopForegroundRemove(service: Service) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
    }
}

object TimerNotifier {
    /** A tap opens [intent] through the push trampoline, which stops the timer. */
    @JvmStatic
    fun attachContent(context: Context, builder: NotificationCompat.Builder, message: TimerMessage, id: Int, intent: Intent?) {
        intent ?: return
        val tap = Intent(context, PushTrampolineActivity::class.java)
            .putExtra("notification_id", id)
            .putExtra("ir.intrack.android.sdk.PushHandler.intent", intent)
        builder.setContentIntent(
            PendingIntent.getActivity(context, id, tap, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
    }

    /** A swipe away goes to the dismiss receiver. */
    @JvmStatic
    fun attachActions(context: Context, builder: NotificationCompat.Builder, message: TimerMessage, id: Int, intent: Intent?) {
        val dismiss = Intent(context, DismissNotificationReceiver::class.java)
            .setAction("action_dismiss_notification_$id")
            .putExtra("notification_id", id)
        builder.setDeleteIntent(
            PendingIntent.getBroadcast(context, id, dismiss, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
    }
}

class TimerCountDown(
    millisInFuture: Long,
    private val contentView: RemoteViews,
    private val message: TimerMessage,
    private val progressEndAtMillis: Long,
    private val progressDurationInMillis: Long,
    private val notificationId: Int,
    private val context: Context
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        contentView.setTextViewText(R.id.timer, "%02d:%02d".format(seconds / 60, seconds % 60))
        if (message.progressInfo()?.style != null && progressDurationInMillis > 0) {
            val left = (progressEndAtMillis - System.currentTimeMillis()).coerceIn(0, progressDurationInMillis)
            contentView.setProgressBar(R.id.progress, progressDurationInMillis.toInt(), (progressDurationInMillis - left).toInt(), false)
        }
        (context as? TimerNotificationService)?.postNotification(notificationId)
    }

    override fun onFinish() {
        context.startService(
            Intent(context, TimerNotificationService::class.java)
                .setAction("action_stop_timer")
                .putExtra("notification_id", notificationId)
        )
    }
}
