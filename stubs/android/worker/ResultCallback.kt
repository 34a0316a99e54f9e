// Stand-in for the attribution SDK's `worker.ResultCallback` (see `ir.dorravo.internal.task.MetrixTask`).
package worker

interface ResultCallback {
    fun success()
    fun failure()
    fun retry()
}
