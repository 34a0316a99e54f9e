/*
 * A WorkManager coroutine worker that retires the device's Firebase token. It reads the current
 * token, asks the backend to forget it through HostRoomRepository.deleteUserToken, deletes it in
 * Firebase, and then requests a token again so that Firebase issues a fresh one. A failure to read
 * or delete the token with Firebase returns retry, while a failed backend call is only logged.
 */
package ir.cyvimex.app.firebase

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import app.core.appComponent
import dagger.internal.InstanceFactory
import app.di3.AppComponent
import app.hosting.remote.HostRoomRepository
import app.search.filter.ClientProvider
import app.search.filter.PreferencesProvider
import app.search.filter.RepositoryProvider
import ir.cyvimex.room_list_v2.RoomListV2Module
import search.result.FactoryDeps
import tasks.awaitResult
import timber.log.Timber

class FCMTokenRevoker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    lateinit var remoteService: HostRoomRepository

    /**
     * The repository is resolved from the app component when the worker is constructed, so it is
     * available before doWork runs.
     */
    init {
        val component: AppComponent = appComponent(applicationContext)
        val apiDeps = ClientProvider(component)
        val deviceInfo = RepositoryProvider(component)
        val imageCache = PreferencesProvider(component)

        val fragmentResultPublisher = FactoryDeps(
            apiDeps,
            deviceInfo,
            imageCache
        )
        InstanceFactory.create(RoomListV2Module(fragmentResultPublisher))
        remoteService = component.getEventTracker()
    }

    override suspend fun doWork(): Result {
        // awaitResult turns the Firebase Task into the app's Success/Failure result. A fetch
        // failure returns retry before anything has been deleted.
        val oldTokenResult = FirebaseMessaging.getInstance().token.awaitResult()
        if (oldTokenResult is app.common.result.Result.Failure) {
            Timber.w("couldn't fetch token from firebase. message=${oldTokenResult.error}")
            return Result.retry()
        }
        Timber.i("retrieved firebase token")
        val oldToken = (oldTokenResult as app.common.result.Result.Success).value
        // The backend result is only logged, so a failed backend call does not stop the Firebase
        // deletion.
        val deleteTokenResult = remoteService.deleteUserToken(oldToken!!)
        if (deleteTokenResult is app.common.result.Result.Success) {
            Timber.i("called backend to deleting old token")
        } else if (deleteTokenResult is app.common.result.Result.Failure) {
            Timber.i("couldn't call backend to deleting old token. message=${deleteTokenResult.error}")
        }
        // A failed Firebase deletion returns retry, and the retried run repeats the whole
        // sequence, including the backend call.
        val deleteResult = FirebaseMessaging.getInstance().deleteToken().awaitResult()
        if (deleteResult is app.common.result.Result.Success) {
            Timber.i("firebase token has been deleted")
        } else if (deleteResult is app.common.result.Result.Failure) {
            Timber.w("couldn't delete token from firebase. message=${deleteResult.error}")
            return Result.retry()
        }
        // Requesting the token after deletion makes Firebase create a new one. The work succeeds
        // only if that fetch succeeds, and otherwise it is retried.
        val newTokenResult = FirebaseMessaging.getInstance().token.awaitResult()
        return if (newTokenResult is app.common.result.Result.Success) {
            Timber.i("new firebase token has created")
            Result.success()
        } else {
            Timber.w("couldn't fetch token from firebase. message=${(newTokenResult as app.common.result.Result.Failure).error}")
            Result.retry()
        }
    }
}
