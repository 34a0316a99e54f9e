/*
 * Runs as a WorkManager-backed task that fetches the current FCM token and posts it to the server,
 * along with the "cause" string from the work input. doWork first ensures initialization and then
 * injects the token store and sender from NotificationComponent. The lateinit fields can only be
 * used after that injection. The nested config names the task, replaces any queued work of the
 * same name and requires a connected network. It reads its backoff policy and delay from storage.
 */
package ir.dorravo.notification.tasks

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import kotlin.time.Duration.Companion.milliseconds
import config.TaskConfig
import core.MetrixStorage
import core.ServiceLocator
import di.NotificationComponent
import fcm.FcmTokenSender
import fcm.FcmTokenStore
import ir.dorravo.internal.task.MetrixTask
import ir.dorravo.notification.internal.NotificationException
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import utils.Initializer
import worker.ResultCallback

/**
 * A task that sends the fcm-token for registration
 */
internal class FcmTokenRegistrationTask(
    context: Context,
    workerParameters: WorkerParameters,

    ) : MetrixTask("FcmTokenRegistration", context, workerParameters) {


    @Inject
    lateinit var fcmTokenStore: FcmTokenStore

    @Inject
    lateinit var fcmTokenSender: FcmTokenSender


    override fun doWork(callback: ResultCallback) {
        Initializer.ensureInitialized()
        ServiceLocator.get(NotificationComponent::class.java)
            ?.inject(this)
            ?: throw NotificationException("Component not found")


        // A missing "cause" input becomes an empty string, which is still passed to postToken.
        val registrationSource =inputData.getString("cause") ?: ""
        fcmTokenStore.fetchToken()
            .map { token ->
                fcmTokenSender.postToken(token, registrationSource)
            }
            .subscribe()
        callback.success()
    }

    class FcmTokenRegistrationTaskConfig : TaskConfig() {
        /**
         * Storage is resolved only on the first read of a backoff setting. That read throws
         * NotificationException if the component is not registered.
         */
        private val remoteConfigLazy = lazy(TokenStoreFetcher)

        override fun getTaskClass() = FcmTokenRegistrationTask::class

        override fun getTaskName() = "metrix_fcm_token_registration"

        override fun getExistingWorkPolicy() = ExistingWorkPolicy.REPLACE

        /**
         * Falls back to EXPONENTIAL when no "registration_backoff_policy" value is stored.
         */
        override fun getBackoffPolicy() = remoteConfigLazy.value
            .Setting("registration_backoff_policy", BackoffPolicy.EXPONENTIAL, BackoffPolicy::class.java)
            .get()

        /**
         * Negative stored delays fall back to 30 seconds. A stored 5000 gives 5000 ms, while a
         * stored -1 gives 30 s.
         */
        override fun getBackoffDelay() =
            remoteConfigLazy.value.longSetting("registration_backoff_delay").get().takeIf { it >= 0 }?.let { it.milliseconds }
                ?: 30.seconds
        override fun getRequiredNetworkType() = NetworkType.CONNECTED

        private object TokenStoreFetcher : () -> MetrixStorage {
            override fun invoke(): MetrixStorage {
                return ServiceLocator.get(NotificationComponent::class.java)?.storage()
                    ?: throw NotificationException("Component not found")
            }
        }

    }
}
