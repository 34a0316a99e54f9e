/*
 * Draws the wash basin checkbox row from the HasWashBasin attribute of the shared RoomArea. Two
 * callbacks write changes back into the same state: one for the check mark and one for the entered
 * text.
 */
package obsabex

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.ui.CheckboxRow
import room.model.RoomArea

@Composable
fun LazyItemScope.WashBasinItemContent(
    washBasinState: MutableState<RoomArea>
) {

    // Checked only when the value parses to exactly 1. A missing attribute, null cynoVo or
    // non-numeric text reads as unchecked.
    val isChecked = washBasinState.value
        .cynoVo
        ?.find { it.attributeId == "HasWashBasin" }
        ?.value
        ?.toIntOrNull() == 1

    // The description shown is the same attribute's description, or empty when the attribute is
    // missing. The value callback is rebuilt whenever isChecked flips, so new text is saved
    // together with the current check state.
    CheckboxRow(
        title = stringResource(R.string.wash_basin),
        description = washBasinState.value
            .cynoVo
            ?.find { it.attributeId == "HasWashBasin" }
            ?.description ?: "",
        isChecked = isChecked,
        onToggle = remember(washBasinState) { WashBasinToggleCallback(washBasinState) },
        fieldName = stringResource(R.string.hot_water),
        onValueChange = remember(isChecked, washBasinState) { WashBasinValueCallback(washBasinState, isChecked) }
    )

    Spacer(modifier = Modifier.height(8.dp))
}
