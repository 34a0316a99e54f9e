/*
 * Builds the bathtub checkbox row for a lazy list. It reads the checked state and description from
 * the HasBathtub entry of the area's cynoVo list and writes changes back through the two listener
 * classes.
 */
package obsabex

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui.CheckboxRow
import model.RoomArea
import resources.getString

/**
 * The box is checked only when the HasBathtub value parses to the integer 1: "1" or "01" checks
 * it, while "0", a non-numeric value, a missing entry or a null list leave it unchecked.
 */
internal fun BathtubItemContent(bathroomState: MutableState<RoomArea>): @Composable LazyItemScope.() -> Unit = {
            val cynoVo = bathroomState.value.cynoVo
            val hasBathtub = cynoVo?.firstOrNull { it.attributeId == "HasBathtub" }?.value?.toIntOrNull() == 1

            CheckboxRow(
                title = getString(app.lists.R.string.bathtub),
                description = cynoVo?.firstOrNull { it.attributeId == "HasBathtub" }?.description.orEmpty(),
                isChecked = hasBathtub,
                onCheckedChange = BathtubSwitchListener(bathroomState)::invoke,
                additionalText = getString(app.lists.R.string.bathtub_description_hint),
                onAdditionalTextChange = BathtubTextChangeListener(bathroomState, hasBathtub)::invoke,
            )

            Spacer(Modifier.padding(8.dp))
    }
