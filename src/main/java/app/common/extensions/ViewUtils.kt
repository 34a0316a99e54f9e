package app.common.extensions

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

/** Written (it stands nowhere): the last-second list's view and flow helpers, for its Java caller. */
object ViewUtils {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Collects [flow] in [scope] until the scope ends. */
    @JvmStatic
    fun launchIn(flow: Flow<*>, scope: CoroutineScope) {
        flow.launchIn(scope)
    }
}
