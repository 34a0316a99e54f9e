package app.base

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.F_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.reflect.KeyDispatcher
import collection.SimpleMap

/**
 * Activity that owns its LifecycleRegistry and routes key events through KeyDispatcher.
 */
open class ComponentActivity : Activity(), LifecycleOwner, KeyDispatcher.Component {

    /**
     * The decor view sees the event first; otherwise KeyDispatcher hands it to this owner.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        return KeyDispatcher.dispatchFromView(decorView, event)
                || KeyDispatcher.dispatchFromOwner(this, decorView, this, event)
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        return KeyDispatcher.dispatchFromView(decorView, event) || super.dispatchKeyShortcutEvent(
            event
        )
    }

    /**
     * Lets KeyDispatcher reach framework dispatch without re-entering the override above.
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
        F_2.a_2.b(this)
    }

    @Suppress("DEPRECATION")
    override fun onSaveInstanceState(outBundle: Bundle) {
        savedStateRegistryController.h(Lifecycle.State.CREATED)
        super.onSaveInstanceState(outBundle)
    }
}
