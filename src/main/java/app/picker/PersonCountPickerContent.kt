/*
 * Captures the title, count bounds, current and base counts, enabled flag and three callbacks.
 * When invoked as a composable, it passes them in this order to showPicker.
 */
package app.picker

import androidx.compose.runtime.Composable

class PersonCountPickerContent(
    private val title: String,
    private val minCount: Int,
    private val maxCount: Int,
    private val count: Int,
    private val baseGuests: Int,
    private val enabled: Boolean,
    private val onToggle: (Boolean) -> Unit,
    private val onDismiss: () -> Unit,
    private val onConfirm: (Int, Int) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        showPicker(title, minCount, maxCount, count, baseGuests, enabled, onToggle, onDismiss, onConfirm)
    }
}
