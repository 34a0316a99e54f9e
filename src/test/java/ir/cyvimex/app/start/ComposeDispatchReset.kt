package ir.cyvimex.app.start

import android.os.Handler
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Compose's main dispatcher lives as long as the JVM. A test that ends while its dispatch is still
 * posted (Robolectric drops the main looper's messages between tests) leaves it marked as
 * scheduled, and nothing that it holds runs again: later tests' compositions stop updating. Before
 * each test, this clears those marks and posts the dispatch again.
 */
class ComposeDispatchReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as kotlin.coroutines.CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)!!) {
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
        (field("handler").get(dispatcher) as Handler).post(field("dispatchCallback").get(dispatcher) as Runnable)
    }
}
