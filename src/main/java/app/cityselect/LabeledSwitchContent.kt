/*
 * Stores the arguments for a labeled toggle row and, when invoked during composition, passes them
 * unchanged to LabeledToggleRow. The caller owns checked and learns of changes through
 * onCheckedChange.
 */
package app.cityselect

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LabeledSwitchContent(
    private val modifier: Modifier,
    private val label: String,
    private val iconRes: Int,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        LabeledToggleRow(
            modifier,
            label,
            iconRes,
            checked,
            onCheckedChange
        )
    }
}
