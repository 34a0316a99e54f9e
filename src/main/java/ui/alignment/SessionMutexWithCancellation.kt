/*
 * Runs block in one session at a time per shared reference: a call installs its own state, cancels
 * and joins the previous session's job, then runs. Afterwards it clears the reference only while
 * it still holds its own state.
 */
package ui.alignment

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

internal class SessionMutexWithCancellation<T : Any, R>(
    private val onSession: (CoroutineScope) -> T,
    private val sessionRef: AtomicReference<SessionState<T>?>,
    private val block: suspend (T) -> R,
) {
    suspend fun withSessionCancellingPrevious(scope: CoroutineScope): R {
        val myState = SessionState(scope.coroutineContext.job, onSession(scope))
        // The swap comes before the cancel, so a later caller always finds this state to cancel.
        sessionRef.getAndSet(myState)?.job?.cancelAndJoin()
        try {
            return block(myState.value)
        } finally {
            do {
                if (sessionRef.compareAndSet(myState, null)) {
                    break
                }
            } while (sessionRef.get() == myState)
        }
    }
}
