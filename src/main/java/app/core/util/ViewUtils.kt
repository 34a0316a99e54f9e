package app.core.util

import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

/** Written (it stands nowhere): the flow and view helpers that the instant booking screens call. */
object ViewUtils {
    /** Rethrows the failure that a coroutine step was resumed with. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
        if (result is Result.Failure) throw result.exception
    }

    @JvmStatic
    fun launchIn(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)

    /** An app bar that casts its shadow, or stays flat. */
    @JvmStatic
    fun setElevated(appBar: AppBarLayout, elevated: Boolean) {
        appBar.isLiftOnScroll = false
        appBar.elevation = if (elevated) 4 * appBar.resources.displayMetrics.density else 0f
    }
}
