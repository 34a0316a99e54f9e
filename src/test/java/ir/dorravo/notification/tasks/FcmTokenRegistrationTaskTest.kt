package ir.dorravo.notification.tasks

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import core.ServiceLocator
import di.NotificationComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import worker.ResultCallback
import java.util.UUID

@RunWith(AndroidJUnit4::class)
class FcmTokenRegistrationTaskTest {
    @Test
    fun aSentTokenTellsItsCallbackThatItSucceeded() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val component = NotificationComponent(app).also { ServiceLocator.register(NotificationComponent::class.java, it) }
        component.storage().putString("fcm_token", "token-1")
        val params = WorkerParameters(UUID.randomUUID(), workDataOf("cause" to "update"), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, SynchronousExecutor(), WorkManagerTaskExecutor(SynchronousExecutor()),
            WorkerFactory.getDefaultWorkerFactory(), ProgressUpdater { _, _, _ -> error("no progress") },
            ForegroundUpdater { _, _, _ -> error("no foreground") })
        val told = mutableListOf<String>()
        FcmTokenRegistrationTask(app, params).doWork(object : ResultCallback {
            override fun success() { told += "success" }
            override fun failure() { told += "failure" }
            override fun retry() { told += "retry" }
        })
        assertEquals("token-1", component.storage().getString("fcm_token_sent"))
        assertEquals(listOf("success"), told)
    }
}
