// Stand-in for the bundled push SDK's helpers (`Notifier`, `DeliveryLog`, `Utils`,
// `ClassLoaderAnchor`), which no registry serves here: posts a push message as a notification whose
// tap goes through `PushTrampolineActivity`, and records deliveries as the SDK's events.
package sdk.main.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import permissions.PermissionUtils

class ClassLoaderAnchor

object Utils {
    @JvmStatic
    fun currentTimestamp(): Long = System.currentTimeMillis()
}

object DeliveryLog {
    /** A delivery is logged for messages that carry an id or a tracking id. */
    @JvmStatic
    fun check(values: Map<String, Any?>): Boolean = values["id"] != null || values["trackingId"] != null

    @JvmStatic
    fun log(values: Map<String, Any?>) {
        if (!check(values)) return
        MainSdk.instance.events().recordEvent(
            "push_notification_delivered",
            hashMapOf("i" to "${values["id"] ?: values["trackingId"]}"),
            null,
            null
        )
    }
}

object Notifier {
    @JvmStatic
    fun displayMessage(context: Context, message: PushModels.PushMessage?, channelId: String, iconId: Int): Boolean {
        message ?: return false
        if (!PermissionUtils.hasPermission(context, android.Manifest.permission.POST_NOTIFICATIONS)) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notificationId = message.hashCode()
        val target = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        val tap = Intent(context, PushTrampolineActivity::class.java)
            .putExtra("notification_id", notificationId)
            .putExtra(
                "ir.intrack.android.sdk.PushHandler.intent",
                target.putExtra("ir.intrack.android.sdk.PushHandler.message", Bundle().apply {
                    putParcelable("ir.intrack.android.sdk.PushHandler.message", message)
                })
            )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(iconId)
            .setContentTitle(message.title)
            .setContentText(message.body)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    context, notificationId, tap,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .build()
        @Suppress("MissingPermission")
        NotificationManagerCompat.from(context).notify(notificationId, notification)
        return true
    }
}
