/*
 * Starts TimerNotificationService under Robolectric with an intent that carries a TimerMessage, an
 * id, an icon, a channel and a duration. It then checks the flags of the foreground notification
 * that the service posts.
 */
package sdk.main.core.pushmessaging

import android.Manifest
import android.app.Application
import android.app.Notification
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import timer.TimerMessage

@RunWith(AndroidJUnit4::class)
class TimerNotificationServiceTest {
    @Test
    fun anAutoCancelTimerIsNotOngoing() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The notification permission is granted first, so a missing permission is not what
        // decides the outcome.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val intent = Intent(app, TimerNotificationService::class.java)
            .putExtra("notification", TimerMessage("Offer", "Ends soon", null, null, true, null))
            .putExtra("notification_id", 5).putExtra("small_icon", android.R.drawable.stat_notify_chat)
            .putExtra("channel_id", "timer").putExtra("timer_duration", 60L)
        // create() and then startCommand(0, 1) run onStartCommand with the built intent.
        val service = Robolectric.buildService(TimerNotificationService::class.java, intent).create().startCommand(0, 1).get()
        // Masking with FLAG_ONGOING_EVENT leaves 0 only when that bit is unset.
        assertEquals(0, shadowOf(service).lastForegroundNotification.flags and Notification.FLAG_ONGOING_EVENT)
    }
}
