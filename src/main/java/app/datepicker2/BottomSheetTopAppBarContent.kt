/*
 * Shows a toggle switch in the sheet's top bar only when showTopBar is true, and writes each
 * change back by copying the shared DateRangeSheetState, so its other fields are kept.
 */
package app.datepicker2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.ToggleSwitch

@Composable
fun RowScope.BottomSheetTopAppBarContent(
    showTopBar: Boolean,
    state: MutableState<DateRangeSheetState>,
) {
    if (showTopBar) {
        val checked: Boolean = state.value.checked
        ToggleSwitch(
            modifier = Modifier.padding(horizontal = 8.dp),
            checked = checked,
            onCheckedChange = {
                state.value = state.value.copy(checked = it)
            },
        )
    }
}
