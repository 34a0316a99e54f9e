// Stand-in for the attribution SDK's background task base (`MetrixTask`, with `worker.ResultCallback`
// and `config.TaskConfig`), which no registry serves here: a WorkManager worker that runs the task's
// work and answers what its callback was told (success when it was told nothing).
package ir.dorravo.internal.task

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import worker.ResultCallback

abstract class MetrixTask(
    val taskName: String,
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    abstract fun doWork(callback: ResultCallback)

    override fun doWork(): Result {
        var result: Result = Result.success()
        doWork(object : ResultCallback {
            override fun success() { result = Result.success() }
            override fun failure() { result = Result.failure() }
            override fun retry() { result = Result.retry() }
        })
        return result
    }
}
