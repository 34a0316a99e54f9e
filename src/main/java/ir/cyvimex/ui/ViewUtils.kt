package ir.cyvimex.ui

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Written (it stands nowhere): the flow, coroutine and view helpers that the instant ranges screen calls. */
object ViewUtils {
    /** Rethrows the failure that a coroutine step was resumed with. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }

    @JvmStatic
    fun launchIn(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)

    /**
     * Starts [block] in [scope]; a null context or start (as the callers pass them, with [mask] 3)
     * is the default.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
        marker: Any?,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** The app bar lifts while [list] is scrolled away from its top. */
    @JvmStatic
    fun liftOnScroll(appBar: AppBarLayout, list: RecyclerView) {
        appBar.isLiftOnScroll = true
        appBar.liftOnScrollTargetViewId = list.id
    }
}
