package ir.cyvimex.ui

import android.widget.TextView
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

/**
 * Written (it stands nowhere): the flow, coroutine and view helpers that the instant ranges and the
 * adjust-last-second screens call.
 */
object ViewUtils {
    /** Rethrows the failure that a coroutine step was resumed with (a [Result] or a [Throwable]). */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
        if (result is Result.Failure) throw result.exception
        if (result is Throwable) throw result
    }

    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** Sets [text] only when it differs from what [view] shows, so its text watchers stay quiet. */
    @JvmStatic
    fun setTextIfChanged(view: TextView, text: String) {
        if (view.text.toString() != text) view.text = text
    }

    /** The app bar lies flat ([lifted] false) or lifted. */
    @JvmStatic
    fun setAppBarLifted(appBar: AppBarLayout, lifted: Boolean) {
        appBar.isLifted = lifted
    }

    /** Collects [flow] in [scope] until the scope ends. */
    @JvmStatic
    fun collectIn(flow: Flow<*>, scope: CoroutineScope) {
        flow.launchIn(scope)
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
