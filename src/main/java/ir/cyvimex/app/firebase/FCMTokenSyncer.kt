/*
 * Fetches the current Firebase Cloud Messaging token, saves it in the user preferences under
 * "FCM_TOKEN", and then sends it to the server through saveUserToken. The init block pulls the
 * dependencies from the application component, so they are ready before WorkManager calls doWork.
 * If either the fetch or the send fails, doWork returns retry, and WorkManager then reruns the
 * whole fetch, save and send sequence with exponential backoff. Scheduler.scheduleSync is the
 * entry point that enqueues this worker as unique work.
 */
package ir.cyvimex.app.firebase

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import app.common.result.toMessage
import app.core.appComponent
import app.hosting.remote.HostRoomRepository
import app.search.filter.ClientProvider
import app.search.filter.PreferencesProvider
import app.search.filter.RepositoryProvider
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import ir.cyvimex.room_list_v2.RoomListV2Module
import search.result.FactoryDeps
import tasks.awaitResult
import timber.log.Timber
import app.network.UserManager
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import app.common.result.Result as ApiResult

class FCMTokenSyncer(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    /**
     * Set in init from the component's getEventTracker; doWork uses it only for saveUserToken.
     */
    lateinit var remoteService: HostRoomRepository

    /**
     * Set in init from getCacheStore; doWork writes the token into its userInfoProvider
     * preferences.
     */
    lateinit var userManager: UserManager

    init {
        // Dependencies are taken from the application component
        val appComponent = appComponent(applicationContext)
        val contentFactory = FactoryDeps(
            ClientProvider(appComponent),
            RepositoryProvider(appComponent),
            PreferencesProvider(appComponent),
        )
        InstanceFactory.create(RoomListV2Module(contentFactory))
        remoteService = appComponent.getEventTracker()
        val manager = appComponent.getCacheStore()
        // Throws before the assignment if the component returned null, so userManager never holds
        // null.
        Preconditions.checkNotNullFromComponent(manager)
        userManager = manager
    }

    override suspend fun doWork(): Result =
        when (val result = FirebaseMessaging.getInstance().token.awaitResult()) {
            is ApiResult.Success -> {
                Timber.i("firebase token has fetched")
                val token = result.value
                // The token is stored locally before the send, so it is kept even when the server
                // call fails and the work is retried; apply writes in the background.
                userManager.userInfoProvider.preferences.edit().putString("FCM_TOKEN", token!!).apply()
                when (val sendResult = remoteService.saveUserToken(token)) {
                    is ApiResult.Success -> {
                        Timber.i("firebase token has sent to server")
                        Result.success()
                    }

                    is ApiResult.Failure -> Result.retry().also {
                        // Retry reschedules the worker using the backoff set in Scheduler, so the
                        // token is fetched again on the next attempt.
                        Timber.w("couldn't send token to server. message=${sendResult.error.toMessage()}")
                    }
                }
            }

            is ApiResult.Failure -> Result.retry().also {
                // A failed fetch also retries instead of failing, so the sync is not dropped when
                // Firebase is unavailable.
                Timber.w("couldn't fetch token from firebase. message=${result.error.toMessage()}")
            }
        }


    /**
     * Callers use this object instead of building the request themselves, which keeps the unique
     * name and constraints in one place.
     */
    object Scheduler {
        fun scheduleSync(context: Context) {
            // REPLACE cancels any earlier sync queued under "fcm_token_syncer", so repeated calls
            // leave at most one. The request runs only while a network is connected. Exponential
            // backoff starting at 10 seconds spaces retries at about 10 s, 20 s, 40 s and so on.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "fcm_token_syncer", ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequestBuilder<FCMTokenSyncer>().setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build(),
                    )
                        .setBackoffCriteria(
                            BackoffPolicy.EXPONENTIAL,
                            10.seconds.inWholeMilliseconds,
                            TimeUnit.MILLISECONDS
                        )
                        .build()
                )
        }
    }
}
