/*
 * Registers a fresh NotificationComponent and puts a pending install in its installer under key
 * "7". It runs InstallationCheckTask with download_id 7 on the calling thread and expects exactly
 * one success on the callback.
 */
package ir.dorravo.notification.tasks

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import core.ServiceLocator
import di.NotificationComponent
import ir.dorravo.notification.push.PendingInstall
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class InstallationCheckTaskTest {
    @Test
    fun aCheckedInstallTellsItsCallbackThatItSucceeded() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val component = NotificationComponent(app).also { ServiceLocator.register(NotificationComponent::class.java, it) }
        // The map key is the string "7", while the task's input carries download_id as the Long 7.
        component.appInstaller().pendingInstalls["7"] = PendingInstall("m1", app.packageName, null, null, false, null, null)
        val callback = RecordingCallback()
        InstallationCheckTask(app, taskParams("download_id" to 7L)).doWork(callback)
        assertEquals(listOf("success"), callback.told)
    }
}
