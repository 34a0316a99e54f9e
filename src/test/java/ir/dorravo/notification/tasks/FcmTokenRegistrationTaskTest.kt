/*
 * Registers a fresh NotificationComponent in ServiceLocator and stores a token under "fcm_token".
 * It then runs FcmTokenRegistrationTask on the calling thread with cause "update". The token must
 * be copied to "fcm_token_sent" and the callback told success exactly once.
 */
package ir.dorravo.notification.tasks

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import core.ServiceLocator
import di.NotificationComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class FcmTokenRegistrationTaskTest {
    @Test
    fun aSentTokenTellsItsCallbackThatItSucceeded() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The component is registered before the task runs, so the task finds this instance and
        // its storage.
        val component = NotificationComponent(app).also { ServiceLocator.register(NotificationComponent::class.java, it) }
        component.storage().putString("fcm_token", "token-1")
        val callback = RecordingCallback()
        FcmTokenRegistrationTask(app, taskParams("cause" to "update")).doWork(callback)
        assertEquals("token-1", component.storage().getString("fcm_token_sent"))
        assertEquals(listOf("success"), callback.told)
    }
}
