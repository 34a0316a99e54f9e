/*
 * Resets both selection states to empty lists, then notifies the two clear callbacks, with
 * onClearSelected called first.
 */
package app.province.filter

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ClearSelectionAction(
    private val onClearSelected: () -> Unit,
    private val onClearPending: () -> Unit,
    private val selected: MutableState<List<String>>,
    private val pending: MutableState<List<String>>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        selected.value = emptyList()
        pending.value = emptyList()
        // Both callbacks run only after both states are already empty.
        onClearSelected()
        onClearPending()
    }
}
