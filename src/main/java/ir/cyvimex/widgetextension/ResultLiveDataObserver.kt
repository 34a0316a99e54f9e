package ir.cyvimex.widgetextension

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import extensions.findViewTreeNavController

/**
 * Removes the stored result from the current back stack entry's saved state
 * once the observed lifecycle is destroyed.
 */
internal class ResultLiveDataObserver(private val fragment: Fragment) : LifecycleEventObserver {
    private val resultKey = "update_ui_key"

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Clears whichever back stack entry is current at destroy time; a missing entry or
            // handle makes this a no-op.
            fragment.findViewTreeNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>(resultKey)
        }
    }
}
