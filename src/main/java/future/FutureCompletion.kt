/*
 * Settles a completer when a job completes, based on the throwable passed to invoke. A
 * CancellationException leads to cancel(true) on the held future. Any other throwable is passed to
 * that future's r. A null throwable means normal completion, so the job's state is read and handed
 * to the completer.
 */
package future

import java.util.concurrent.CancellationException
import l1.c_2
import wg.N_2
import wg.j0_2
import wg.r0_2
import wg.s0_2
import wg.u_2

/**
 * Completes the [deferred] completer once [job] has finished.
 */
class FutureCompletion(
    val deferred: c_2.a_2<Any?>,
    val job: N_2
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        e?.let { t: Throwable ->
            if (t is CancellationException) {
                deferred.d = true
                val s = deferred.b
                // d is set either way, but a, b and c are cleared only if the call returns true.
                if (s != null && s.b.cancel(true)) {
                    deferred.a = null
                    deferred.b = null
                    deferred.c = null
                }
            } else {
                deferred.d = true
                val s = deferred.b
                if (s != null && s.b.r(t)) {
                    deferred.a = null
                    deferred.b = null
                    deferred.c = null
                }
            }
        } ?: run {
            // the job finished normally, hand its result to the completer
            val state = r0_2.a.get(job)
            if (state is j0_2) {
                throw IllegalStateException("This job has not completed yet")
            }
            if (state is u_2) {
                throw state.a
            }
            deferred.a(s0_2.a(state))
        }
    }
}
