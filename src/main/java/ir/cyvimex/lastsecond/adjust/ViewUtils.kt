package ir.cyvimex.lastsecond.adjust

import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

/**
 * Written (it stands nowhere): the adjust-last-second screen's view and flow helpers, which it
 * names as `ir.cyvimex.ui.ViewUtils` (written at the same time for the instant ranges screen, with
 * other members).
 */
object ViewUtils {
    /** Throws [value] when it is a step's failure (a [Throwable]); any other value passes. */
    @JvmStatic
    fun throwOnFailure(value: Any?) {
        if (value is Throwable) throw value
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
}
