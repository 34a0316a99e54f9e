/*
 * Shows a checkbox row for the HasIranianToilet attribute of the room area held in state, with
 * that attribute's description as the subtitle. Checkbox and text edits are written back into the
 * same state by the switch and text handlers. That state change then recomposes this row from the
 * new value.
 */
package obsabex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.ui.CheckboxRow
import room.model.RoomArea

@Composable
fun IranianToiletItem(
    state: MutableState<RoomArea>
) {
    val roomAttrs = state.value.cynoVo
    // The box is checked only when the value parses to the integer 1. A value of "0", a
    // non-number, a missing attribute or a null list all leave it unchecked.
    val checked =
        roomAttrs?.firstOrNull { it.attributeId == "HasIranianToilet" }?.value?.toIntOrNull() == 1
    // The text handler captures checked from this composition, so typed text keeps the current "1"
    // or "0" value.
    CheckboxRow(
        text = stringResource(id = R.string.iranian_toilet_title),
        subtitle = state.value.cynoVo?.firstOrNull { it.attributeId == "HasIranianToilet" }?.description
            ?: "",
        checked = checked,
        onCheckedChange = IranianToiletSwitchHandler(state),
        hint = stringResource(id = R.string.iranian_toilet_desc_hint),
        onTextChange = IranianToiletTextHandler(
            enabled = checked,
            state = state
        )
    )
    // Leaves 8dp before the next item.
    Spacer(modifier = Modifier.height(8.dp))
}
