/*
 * Shows a checkbox row for the room area's HasToilet attribute, with that attribute's description
 * as the subtitle. Checkbox and text edits go through the switch and text handlers, which store
 * updated room areas in the same state. The row then recomposes from the new value.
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
fun ToiletItem(
    state: MutableState<RoomArea>
) {
    val roomAttrs = state.value.cynoVo
    // Only a value that parses to 1 counts as checked. For example, "1" gives true, while "0",
    // "yes" or a missing attribute gives false.
    val checked =
        roomAttrs?.firstOrNull { it.attributeId == "HasToilet" }?.value?.toIntOrNull() == 1
    CheckboxRow(
        text = stringResource(id = R.string.ListingAttribute_HasToilet_label),
        subtitle = state.value.cynoVo?.firstOrNull { it.attributeId == "HasToilet" }?.description
            ?: "",
        checked = checked,
        onCheckedChange = ToiletSwitchHandler(state),
        hint = stringResource(id = R.string.toilet_desc_hint),
        onTextChange = ToiletTextHandler(
            checked,
            state
        )
    )
    // Adds 8dp of space below the row.
    Spacer(modifier = Modifier.height(8.dp))
}
