// Stand-in for the attribution SDK's `config.TaskConfig`, which no registry serves here: how a
// `MetrixTask` is scheduled, and the one-time work request built from it.
package config

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import ir.dorravo.internal.task.MetrixTask
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

abstract class TaskConfig {
    abstract fun getTaskClass(): KClass<out MetrixTask>
    open fun getTaskName(): String = getTaskClass().java.simpleName
    open fun getExistingWorkPolicy(): ExistingWorkPolicy = ExistingWorkPolicy.KEEP
    open fun getBackoffPolicy(): BackoffPolicy = BackoffPolicy.EXPONENTIAL
    open fun getBackoffDelay(): Duration = 30.seconds
    open fun getRequiredNetworkType(): NetworkType = NetworkType.NOT_REQUIRED

    fun buildRequest(): OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(getTaskClass().java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(getRequiredNetworkType()).build())
            .setBackoffCriteria(getBackoffPolicy(), getBackoffDelay().inWholeMilliseconds, TimeUnit.MILLISECONDS)
            .addTag(getTaskName())
            .build()
}
