/*
 * Zero-argument callback that passes the current selected and pending code lists to onConfirm and
 * then calls onDismiss.
 */
package app.province.filter

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ApplyChangesAction(
    private val onConfirm: (List<String>, List<String>) -> Unit,
    private val onDismiss: () -> Unit,
    private val selected: MutableState<List<String>>,
    private val pending: MutableState<List<String>>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onConfirm(selected.value, pending.value)
        // onDismiss runs only after onConfirm returns; if onConfirm throws, it is skipped.
        onDismiss()
    }
}
