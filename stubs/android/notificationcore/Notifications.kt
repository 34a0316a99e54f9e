// Stand-in for the attribution SDK's push core (`MetrixMoshi`, `NotificationController`,
// `NotificationStorage`, `NotificationSettings`), which no registry serves here: it shows a push
// message as a notification and keeps the shown message ids and the settings in SharedPreferences.
package notificationcore

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.squareup.moshi.Moshi
import ir.dorravo.notification.messages.downstream.NotificationMessage

class MetrixMoshi {
    val moshi: Moshi = Moshi.Builder().build()
}

class NotificationStorage(context: Context) {
    private val prefs = context.getSharedPreferences("metrix_notifications", Context.MODE_PRIVATE)

    fun saveMessageToDB(messageId: String) {
        prefs.edit().putStringSet("shown", shownMessages() + messageId).apply()
    }

    fun shownMessages(): Set<String> = prefs.getStringSet("shown", emptySet()).orEmpty()
}

class NotificationSettings(context: Context) {
    private val prefs = context.getSharedPreferences("metrix_notification_settings", Context.MODE_PRIVATE)

    val bootCompleted = BooleanSetting("boot_completed")

    inner class BooleanSetting(private val key: String) {
        fun get(): Boolean = prefs.getBoolean(key, false)
        fun set(value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    }
}

class NotificationController(private val context: Context, val storage: NotificationStorage) {
    fun showNotification(message: NotificationMessage) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) return
        context.getSystemService(NotificationManager::class.java)
            ?.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT))
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(message.title)
            .setContentText(message.body)
            .setAutoCancel(true)
            .build()
        @Suppress("MissingPermission")
        NotificationManagerCompat.from(context).notify(message.messageId.hashCode(), notification)
    }

    private companion object {
        const val CHANNEL = "metrix_push"
    }
}

/** A moment in milliseconds since the epoch. */
class Time(private val millis: Long) {
    fun toMillis() = millis
}

class InteractionStats(val publishedAt: Time?, val clickedAt: Time?, val downloadedAt: Time?)

/** Keeps each message's interactions (published, clicked, downloaded) until they are reported. */
class NotificationInteractionReporter {
    val messageSender = messaging.MessageSender()

    val interactions: MutableMap<String, InteractionStats> = java.util.concurrent.ConcurrentHashMap()

    fun getInteractionStats(messageId: String): InteractionStats? = interactions[messageId]
}
