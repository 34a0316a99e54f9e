package app.dictionary.ui

import androidx.compose.runtime.MutableState
import app.core.AppCore
import app.model2.TopSection

// Kind 0 passes the tab to the selection callback; any other kind toggles the state and sets showCommand.
class ClickAction(private val target: Any, private val kind: Int, private val payload: Any) : () -> Unit {

    /**
     * The casts are unchecked, so a target or payload of the wrong type fails with
     * ClassCastException only when invoked.
     */
    override fun invoke() {
        when (kind) {
            0 -> (target as (TopSection) -> Unit).invoke(payload as TopSection)
            else -> {
                val selectedTabIndex = target as MutableState<Boolean>
                selectedTabIndex.value = !selectedTabIndex.value
                (payload as AppCore).showCommand = true
            }
        }
    }

}
