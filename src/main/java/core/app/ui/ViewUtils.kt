package core.app.ui

import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Written (it stands nowhere): the discount screens' view and flow helpers, for their Java callers. */
object ViewUtils {
    /** The app bar lies flat ([enabled] false) or lifted. */
    @JvmStatic
    fun setElevationEnabled(appBar: AppBarLayout, enabled: Boolean) {
        appBar.elevation = if (enabled) 4 * appBar.resources.displayMetrics.density else 0f
    }

    /** Throws [value] when it is a step's failure (a [Throwable]); any other value passes. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun throwOnFailure(value: Any?) {
        if (value is Result.Failure) throw value.exception
        if (value is Throwable) throw value
    }

    /** Runs [action] on each value of [flow]. */
    @JvmStatic
    fun <T> onEach(flow: Flow<T>, action: (T) -> Unit): Flow<T> = flow.onEach { action(it) }

    /** Collects [flow] in [scope] until the scope ends. */
    @JvmStatic
    fun launchIn(flow: Flow<*>, scope: CoroutineScope) {
        flow.launchIn(scope)
    }
}
