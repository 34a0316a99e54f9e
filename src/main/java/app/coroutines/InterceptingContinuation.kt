/*
 * Routes a continuation through the ContinuationInterceptor in its context. intercepted() asks the
 * interceptor once and caches the wrapper, or the object itself if there is no interceptor.
 * releaseIntercepted() gives that wrapper back to the interceptor and marks the cache done.
 */
package app.coroutines

abstract class InterceptingContinuation(
    completion: kotlin.coroutines.Continuation<Any?>?,
    private val _context: kotlin.coroutines.CoroutineContext?
) : BaseContinuation(completion) {
    constructor(completion: kotlin.coroutines.Continuation<Any?>?) :
            this(completion, completion?.context)

    /**
     * Throws if the context was null, for example when the one-argument constructor gets a null
     * completion.
     */
    override val context: kotlin.coroutines.CoroutineContext
        get() = _context!!

    fun intercepted(): kotlin.coroutines.Continuation<Any?> =
        intercepted
            ?: (context[kotlin.coroutines.ContinuationInterceptor]?.interceptContinuation(this)
                ?: this)
                .also { intercepted = it }

    @Transient
    private var intercepted: kotlin.coroutines.Continuation<Any?>? = null

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Skips the release when nothing was intercepted or no wrapper was made.
        if (intercepted != null && intercepted !== this) {
            context[kotlin.coroutines.ContinuationInterceptor]!!
                .releaseInterceptedContinuation(intercepted)
        }
        // Once this marker is stored, a later intercepted() returns it and does not ask the
        // interceptor again.
        this.intercepted = CompletedContinuation
    }
}
