/*
 * Gives a plain Activity an androidx lifecycle and androidx key-event routing. Lifecycle state
 * lives in one LifecycleRegistry, exposed as lifecycle. ReportFragment, injected in onCreate,
 * feeds lifecycle events into that registry, and onSaveInstanceState marks it CREATED before
 * saving. Key events go first to the decor view's before-hierarchy listeners and only then through
 * KeyEventDispatcher.
 */
package app.base

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.core.view.KeyEventDispatcher as KeyDispatcher
import androidx.collection.SimpleArrayMap as SimpleMap

open class ComponentActivity : Activity(), LifecycleOwner, KeyDispatcher.Component {

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        return KeyDispatcher.dispatchBeforeHierarchy(decorView, event)
                || KeyDispatcher.dispatchKeyEvent(this, decorView, this, event)
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        return KeyDispatcher.dispatchBeforeHierarchy(decorView, event) || super.dispatchKeyShortcutEvent(
            event
        )
    }

    /**
     * KeyEventDispatcher calls this back to run the stock Activity dispatch. It must call super,
     * because this class's dispatchKeyEvent would re-enter the dispatcher.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    init {
        SimpleMap<Any, Any>()
    }

    private val savedStateRegistryController: LifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: LifecycleRegistry
        get() = savedStateRegistryController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReportFragment.injectIfNeededIn(this)
    }

    @Suppress("DEPRECATION")
    override fun onSaveInstanceState(outBundle: Bundle) {
        savedStateRegistryController.markState(Lifecycle.State.CREATED)
        super.onSaveInstanceState(outBundle)
    }
}
