/*
 * Runs countdown notifications as a started foreground service. Each start intent carries a
 * TimerMessage plus its id, icon, channel and durations. The service builds a notification with a
 * default or progress-styled RemoteViews layout, adds content and actions through TimerNotifier,
 * starts a TimerCountDown, and posts the notification as the foreground notification. activeTimers
 * is the shared state: it maps each notification id to its timer, builder and views. The stop
 * action removes one entry, and the service stops itself once the map is empty. onDestroy cancels
 * whatever timers remain.
 */
package sdk.main.core.pushmessaging

import android.annotation.SuppressLint
import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.widget.RemoteViews
import ir.cyvimex.app.R
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import permissions.PermissionUtils
import timer.ExtrasCompat
import timer.ForegroundCompat
import timer.ParcelCompat
import timer.ProgressStyle
import timer.ProgressTinter
import timer.RemoteViewsHelper
import timer.TimerCountDown
import timer.TimerMessage
import timer.TimerNotifier

class TimerNotificationService : Service() {

    /**
     * Holds at most one entry per notification id; a new start for the same id replaces the old
     * entry.
     */
    private val activeTimers = mutableMapOf<Int, TimerNotification>()

    @SuppressLint("MissingPermission")

    fun postNotification(notificationId: Int) {
        // Ids without an entry post nothing, so the entry must be stored before this is called.
        val timerEntry = activeTimers[notificationId] ?: return
        // Without POST_NOTIFICATIONS nothing is posted here, although startForeground below still
        // uses the builder.
        if (PermissionUtils.hasPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)) {
            NotificationManagerCompat.from(this).apply {
                val notification = timerEntry.builder.build().apply {
                    // FLAG_ONLY_ALERT_ONCE keeps repeated posts of the same id from sounding
                    // again.
                    flags =
                        flags or Notification.FLAG_ONLY_ALERT_ONCE or Notification.FLAG_AUTO_CANCEL
                }
                notify(notificationId, notification)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action

        // A stop request cancels and forgets one timer and returns START_NOT_STICKY; the service
        // stops only when no timers are left.
        if (intent != null && action == "action_stop_timer") {
            val notificationId = intent.getIntExtra(
                /* name = */ "notification_id",
                /* defaultValue = */ -1
            )

            if (notificationId != -1) {
                val timerEntry = activeTimers[notificationId]
                timerEntry?.timer?.cancel()
                activeTimers.remove(notificationId)

                if (activeTimers.isEmpty()) stopSelf()

            }

            return START_NOT_STICKY
        }

        // After a sticky restart the system redelivers a null intent; the service keeps running
        // without building anything.
        if (intent == null) return START_STICKY

        // From API 33 a compat helper reads the message; older versions use the deprecated
        // serializable getter. A missing message ends the call.
        val msg = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ExtrasCompat.getTimerMessage(intent)
        } else {
            intent.getSerializableExtra("notification") as? TimerMessage
        }) ?: return START_STICKY

        val notificationIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ParcelCompat.getNotificationIntent(intent)
        } else {
            intent.getParcelableExtra<Intent>("notification_intent")
        }

        // The id defaults to 0, the timer duration is in seconds and the progress duration is in
        // milliseconds.
        val notificationId = intent.getIntExtra("notification_id", 0)
        val smallIcon = intent.getIntExtra("small_icon", 0)
        val channelId = intent.getStringExtra("channel_id") ?: return START_STICKY
        val timerDurationInSeconds = intent.getLongExtra("timer_duration", 0)
        val progressDurationInMillis = intent.getLongExtra(
            /* name = */ "progress_duration",
            /* defaultValue = */ 0
        )

        // Any running timer for the same id is cancelled first so that two countdowns never update
        // one notification.
        val existingTimer = activeTimers[notificationId]
        existingTimer?.timer?.cancel()
        activeTimers.remove(notificationId)

        val builder = NotificationCompat.Builder(this, channelId).apply {
            setAutoCancel(true)
            setSmallIcon(smallIcon)
            setTicker(msg.text())
            setContentTitle(msg.title)
            setContentText(msg.text())
            // The notification can be swiped away only when the message allows auto-cancel.
            setOngoing(!msg.autoCancel())
        }

        val progressInfo = msg.progressInfo()
        val style = progressInfo?.style

        // Without progress info or a style, the plain default layout is used and no text or colors
        // are applied.
        val customView = if (progressInfo == null || style == null) {
            RemoteViews(
                /* packageName = */ packageName,
                /* layoutId = */ R.layout.compat_int_notification_content_default
            )
        } else {
            val layout = style.layoutId
            val title = msg.title
            val titleHex = msg.titleColor()
            val text = msg.text()
            val textHex = msg.textColor()

            // A tint is taken only for the PROGRESS_BAR style and is applied only from API 31.
            val tint = if (style == ProgressStyle.PROGRESS_BAR) {
                progressInfo.progressTint
            } else null

            val applicationContext = applicationContext

            RemoteViews(
                /* packageName = */ applicationContext.packageName,
                /* layoutId = */ layout
            ).apply {
                if (title != null) {
                    setTextViewText(R.id.title, title)
                    if (titleHex != null) {
                        // Color.parseColor accepts values such as "#RRGGBB" and throws
                        // IllegalArgumentException on unparsable input, which is not caught here.
                        setTextColor(R.id.title, Color.parseColor(titleHex))
                    }
                }

                if (text != null) {
                    setTextViewText(R.id.label, text)
                    if (textHex != null) {
                        setTextColor(R.id.label, Color.parseColor(textHex))
                    }
                }

                progressInfo.color?.let {
                    setTextColor(R.id.timer, Color.parseColor(it))
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    RemoteViewsHelper.applyDefaults(this)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && tint != null) {
                    ProgressTinter.setTint(this, ColorStateList.valueOf(Color.parseColor(tint)))
                }
            }
        }

        // From API 24 the layout becomes the custom content view inside the system decoration;
        // older versions replace the whole content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.apply {
                setCustomContentView(customView)
                setStyle(NotificationCompat.DecoratedCustomViewStyle())
            }
        } else {
            builder.setContent(customView)
        }

        TimerNotifier.attachContent(this, builder, msg, notificationId, notificationIntent)
        TimerNotifier.attachActions(this, builder, msg, notificationId, notificationIntent)

        // The progress end is absolute wall-clock time; a 30000 ms progress duration ends 30
        // seconds from now.
        val progressEndAtMillis = System.currentTimeMillis() + progressDurationInMillis

        // The timer duration is converted from seconds to milliseconds, so 90 becomes 90000.
        TimerCountDown(
            millisInFuture = timerDurationInSeconds * 1000,
            contentView = customView,
            message = msg,
            progressEndAtMillis = progressEndAtMillis,
            progressDurationInMillis = progressDurationInMillis,
            notificationId = notificationId,
            context = this
        ).also { timer ->
            activeTimers[notificationId] = TimerNotification(
                timer = timer,
                builder = builder,
                remoteViews = customView,
                message = msg
            )

            // The entry is stored before postNotification runs, because that method looks the
            // entry up by id.
            timer.start()
            postNotification(notificationId)
            // startForeground uses the same id, so the foreground notification and the posted one
            // are the same notification.
            startForeground(notificationId, builder.build())
        }

        return START_STICKY
    }

    /**
     * The foreground notification is removed, and every remaining timer is cancelled so none keeps
     * posting after destruction.
     */
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ForegroundCompat.stopForegroundRemove(this)
        } else {
            stopForeground(true)
        }

        activeTimers.forEach { (_, entry) ->
            entry.timer.cancel()
        }
        activeTimers.clear()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Keeps together what is needed to cancel a countdown and rebuild its notification.
     */
    data class TimerNotification(
        val timer: CountDownTimer,
        val builder: NotificationCompat.Builder,
        val remoteViews: RemoteViews,
        val message: TimerMessage
    )
}
