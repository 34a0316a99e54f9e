package lifecycleutil

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Written (it stands nowhere): when the fragment's view is destroyed, drops the "update_ui_key"
 * result from the current back stack entry, as the host room list's own observer does.
 */
class FragmentLifecycleObserver(private val fragment: Fragment) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("update_ui_key")
        }
    }
}

/** Written: collects [flow] into [collect] while the fragment's view is started. */
fun <T> collectOnLifecycle(fragment: Fragment, flow: Flow<T>, collect: suspend (T) -> Unit) {
    val owner = fragment.viewLifecycleOwner
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatest(collect)
        }
    }
}
