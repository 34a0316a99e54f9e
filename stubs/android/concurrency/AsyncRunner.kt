// Stand-in for the attribution SDK's background runner (`concurrency.AsyncRunner`,
// `threading.runAsync`), which no registry serves here: the work runs on one background thread.
package concurrency

import java.util.concurrent.Executors

object AsyncRunner {
    private val executor = Executors.newSingleThreadExecutor()

    fun run(work: () -> Unit) {
        executor.execute(work)
    }
}
