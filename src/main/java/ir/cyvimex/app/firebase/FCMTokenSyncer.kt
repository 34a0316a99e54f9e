package ir.cyvimex.app.firebase

import B3.c_2
import L6.d_2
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
import component.GeneratedAppComponent
import di.Injector
import factory.ContentFactory
import ir.cyvimex.room_list_v2.BookingBottomAppBarContent
import remote.RemoteService
import result.toMessage
import tasks.asResult
import timber.log.Timber
import app.network.UserManager
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import result.Result as ApiResult

/**
 * Worker that fetches the FCM token, saves it locally and uploads it. Any failure returns retry,
 * so WorkManager runs it again after the backoff set in Scheduler.
 */
class FCMTokenSyncer(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    lateinit var remoteService: RemoteService

    lateinit var userManager: UserManager

    /**
     * WorkManager's default factory builds workers only through the (Context, WorkerParameters)
     * constructor, so dependencies are filled in here and not injected.
     */
    init {
        // Dependencies are taken from the application component
        val appComponent = Injector.appComponent(applicationContext)
        val contentFactory = ContentFactory(
            GeneratedAppComponent.ComponentProvider(appComponent),
            GeneratedAppComponent.ComponentSupplier(appComponent),
            GeneratedAppComponent.ComponentSource(appComponent),
        )
        d_2.a(BookingBottomAppBarContent(contentFactory))
        remoteService = appComponent.remote()
        val manager = appComponent.userManager()
        c_2.h(manager)
        userManager = manager
    }

    override suspend fun doWork(): Result =
        when (val result = FirebaseMessaging.getInstance().token.asResult()) {
            is ApiResult.Success -> {
                Timber.f("firebase token has fetched")
                val token = result.value
                // Saved before the upload, so the local copy is kept even when sending fails and
                // the work is retried.
                userManager.localSource.preferences.edit().putString("FCM_TOKEN", token!!).apply()
                // Only a Success here ends the work. A Failure means retry, and the whole doWork
                // runs again, fetching and saving the token once more.
                when (val sendResult = remoteService.findByTag(token)) {
                    is ApiResult.Success -> {
                        Timber.f("firebase token has sent to server")
                        Result.success()
                    }

                    is ApiResult.Failure -> Result.retry().also {
                        Timber.k("couldn't send token to server. message=${sendResult.error.toMessage()}")
                    }
                }
            }

            is ApiResult.Failure -> Result.retry().also {
                Timber.k("couldn't fetch token from firebase. message=${result.error.toMessage()}")
            }
        }


    object Scheduler {
        fun scheduleSync(context: Context) {
            // REPLACE drops any pending sync under the same name, so at most one is queued. It
            // runs only with a connected network. Exponential backoff starts at 10 s, then 20 s,
            // 40 s and so on.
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
