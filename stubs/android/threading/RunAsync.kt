// Stand-in: the attribution SDK's background runner under its other name (see `concurrency.AsyncRunner`).
package threading

import concurrency.AsyncRunner

fun runAsync(work: () -> Unit) = AsyncRunner.run(work)
