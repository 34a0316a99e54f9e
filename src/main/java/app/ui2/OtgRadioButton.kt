/*
 * Shows a radio button and its label as one selectable row, so the whole row is the single click
 * target and accessibility services see one radio button with its selected state.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * A radio button with its label beside it; a click anywhere on the row reports onSelected.
 */
@Composable
fun OtgRadioButton(
    selected: Boolean,
    onSelected: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // selectable is chained after the caller's modifier, so any padding the caller sets lies
    // outside the clickable area. It also puts the selected state and the RadioButton role on the
    // row.
    Row(
        modifier.selectable(selected = selected, role = Role.RadioButton, onClick = onSelected),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With onClick set to null, the button has no click handler of its own, so a tap is
        // handled once, by the row, and the button only shows the state.
        RadioButton(selected = selected, onClick = null)
        Spacer(Modifier.width(8.dp))
        content()
    }
}
