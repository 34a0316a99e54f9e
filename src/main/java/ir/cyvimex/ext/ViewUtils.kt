package ir.cyvimex.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn as launchFlowIn

/** Written (it stands nowhere): the coroutine helpers that the map list's Java observer calls. */
object ViewUtils {
    /** Throws the failure that [result] holds (a coroutine's resumed result), else does nothing. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
        if (result is Result.Failure) throw result.exception
    }

    /** Collects [flow] in [scope]. */
    @JvmStatic
    fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchFlowIn(scope)
}
