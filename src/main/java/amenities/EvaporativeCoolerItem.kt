/*
 * Shows a checkbox row for a room area's evaporative cooler attribute, reading the checked flag
 * and description from the area's cynoVo list and writing changes back with updateAttribute. Each
 * edit replaces state.value, so the item recomposes with the new area.
 */
package amenities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui.CheckboxRow
import app.text2.stringResource
import listing.ListingAttribute
import listing.updateAttribute
import room.model.RoomArea

private const val HAS_EVAPORATIVE_COOL_ATT_ID = "HasEvaporativeCooler"

@Composable
fun LazyItemScope.EvaporativeCoolerItem(
    state: MutableState<RoomArea>
) {
    // Checked only when the matching attribute's value parses to 1; a null list, a missing
    // attribute or a non-numeric value all read as unchecked.
    val isEnabled = state.value.cynoVo
        ?.find { it.attributeId == HAS_EVAPORATIVE_COOL_ATT_ID }
        ?.value?.toIntOrNull() == 1

    // Toggling passes a null description, while editing the description keeps the current checked
    // value as "1" or "0".
    CheckboxRow(
        title = stringResource(2131887006),
        toggle = isEnabled,
        onToggle = {
            state.value = state.value.updateAttribute(
                ListingAttribute.HasEvaporativeCooler,
                if (it) "1" else "0",
                null
            )
        },
        description = state.value.cynoVo
            ?.find { it.attributeId == HAS_EVAPORATIVE_COOL_ATT_ID }?.description.orEmpty(),
        descriptionTitle = stringResource(2131887007),
        onDescriptionChanged = {
            state.value = state.value.updateAttribute(
                ListingAttribute.HasEvaporativeCooler,
                if (isEnabled) "1" else "0",
                it
            )
        }
    )

    Spacer(modifier = Modifier.height(8.dp))
}
