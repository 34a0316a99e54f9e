package future

import l1.c_2
import wg.N_2

/**
 * Adapts a coroutine job to a future that is resolved when the job finishes.
 */
public object DeferredFutures {
    /**
     * Lets Java callers reach asListenableFuture without going through INSTANCE.
     */
    @JvmStatic
    public fun asListenableFuture(deferred: N_2): c_2.d_2<Any?> =
        c_2.a(ListenableFutureResolver(deferred, "Deferred.asListenableFuture"))
}
