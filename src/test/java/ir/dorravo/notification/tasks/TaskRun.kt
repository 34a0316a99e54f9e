package ir.dorravo.notification.tasks

import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import worker.ResultCallback
import java.util.UUID

/** Parameters that run a task's work on the calling thread, with the given input data. */
internal fun taskParams(vararg data: Pair<String, Any?>) = WorkerParameters(UUID.randomUUID(), workDataOf(*data), emptyList(),
    WorkerParameters.RuntimeExtras(), 0, 0, SynchronousExecutor(), WorkManagerTaskExecutor(SynchronousExecutor()),
    WorkerFactory.getDefaultWorkerFactory(), ProgressUpdater { _, _, _ -> error("no progress") },
    ForegroundUpdater { _, _, _ -> error("no foreground") })

/** A callback that records what the task told it. */
internal class RecordingCallback : ResultCallback {
    val told = mutableListOf<String>()
    override fun success() { told += "success" }
    override fun failure() { told += "failure" }
    override fun retry() { told += "retry" }
}
