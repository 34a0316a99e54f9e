/*
 * Continuation whose context is always EmptyCoroutineContext. The init check rejects a completion
 * with any other context; a null completion passes.
 */
package app.coroutines

abstract class RestrictedContinuation(
    completion: kotlin.coroutines.Continuation<Any?>?
) : BaseContinuation(completion) {
    final override val context: kotlin.coroutines.CoroutineContext
        get() = kotlin.coroutines.EmptyCoroutineContext

    init {
        require(completion == null || completion.context === kotlin.coroutines.EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }
}
