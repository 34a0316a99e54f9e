/*
 * Turns each UserAction emitted to MainActivity into side effects. Sign-in schedules the push
 * token sync. Sign-out revokes the token in background work, clears and refreshes the listing
 * repository, then finishes MainActivity and starts a new one. Both role actions also restart the
 * activity. Any other action is ignored.
 */
package ir.cyvimex.app

import android.content.Intent
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.network.UserAction
import ir.cyvimex.app.firebase.FCMTokenRevoker
import ir.cyvimex.app.firebase.FCMTokenSyncer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SignStateCollector(private val activity: MainActivity) : FlowCollector<UserAction> {
    override suspend fun emit(value: UserAction) {
        if (value == UserAction.SignIn) {
            Timber.d("onSign: ")
            FCMTokenSyncer.Scheduler.scheduleSync(activity.applicationContext)
        } else if (value == UserAction.SignOut) {
            Timber.d("onRestartForLogout: ")
            // Unique work named "fcm_token_revoker" with REPLACE cancels a pending revoker before
            // enqueuing this one. Failed attempts retry with exponential backoff, starting at the
            // WorkManager minimum delay.
            WorkManager.getInstance(activity.applicationContext)
                .beginUniqueWork(
                    "fcm_token_revoker", ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(FCMTokenRevoker::class.java)
                        .setBackoffCriteria(
                            BackoffPolicy.EXPONENTIAL,
                            WorkRequest.MIN_BACKOFF_MILLIS,
                            TimeUnit.MILLISECONDS
                        )
                        .build()
                )
                .enqueue()
            // The repository is cleared and refreshed before the restart, so the new instance
            // reads it after the reset.
            activity.roomsRepository.clearAll()
            activity.roomsRepository.refreshAll()
            // restart
            activity.finish()
            // The new instance repeats onCreate: it re-reads the role for its theme and registers
            // a fresh collector.
            activity.startActivity(Intent(activity, MainActivity::class.java))
        } else if (value == UserAction.ToggleRole) {
            Timber.i("onChangeRole: ")
            // restart
            activity.finish()
            activity.startActivity(Intent(activity, MainActivity::class.java))
        } else if (value == UserAction.UpdateRole) {
            Timber.i("onUpdateRole: ")
            // restart
            activity.finish()
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }
}
