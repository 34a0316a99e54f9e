/*
 * Builds the shower checkbox row like the bathtub row, but with its update logic inline. Toggling
 * stores "1" or "0" under HasShower with null as the third argument, and typing stores the text
 * while keeping the checked state.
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
import listing.ListingAttribute
import listing.updateAttribute
import model.RoomArea
import resources.getString

/**
 * hasShower is true only when the HasShower value parses to 1. The text handler captures that
 * value from the current composition, so typing while unchecked writes "0" together with the text.
 */
internal fun ShowerItemContent(bathroomState: MutableState<RoomArea>): @Composable LazyItemScope.() -> Unit = {
    val cynoVo = bathroomState.value.cynoVo
    val hasShower = cynoVo?.firstOrNull { it.attributeId == "HasShower" }?.value?.toIntOrNull() == 1

    CheckboxRow(
        title = getString(app.lists.R.string.shower),
        description = cynoVo?.firstOrNull { it.attributeId == "HasShower" }?.description.orEmpty(),
        isChecked = hasShower,
        onCheckedChange = {
            bathroomState.value = updateAttribute(bathroomState.value, ListingAttribute.HasShower, if (it) "1" else "0", null)
        },
        additionalText = getString(app.lists.R.string.shower_description_hint),
        onAdditionalTextChange = {
            bathroomState.value = updateAttribute(bathroomState.value, ListingAttribute.HasShower, if (hasShower) "1" else "0", it)
        },
    )

    Spacer(Modifier.padding(8.dp))
}
