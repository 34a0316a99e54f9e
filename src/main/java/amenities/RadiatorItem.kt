/*
 * Builds a lazy-list item with a CheckboxRow for the HasRadiator attribute of the RoomArea in
 * state, then calls S1_2.a with the current composer and an 8.dp Modifier.g. State is the single
 * source: the row reads from cynoVo, and every callback writes a new RoomArea back through
 * updateAttribute.
 */
package amenities

import androidx.compose.foundation.layout.g
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.google.android.gms.internal.measurement.S1_2
import app.booking.ui.CheckboxRow
import listing.ListingAttribute
import listing.updateAttribute
import room.model.RoomArea

/**
 * The cynoVo list is searched twice per composition, once for the flag and once for the
 * description, and both lookups match the same entry. Unchecking passes a null description. A text
 * edit keeps "1" or "0" as derived here, so a stored non-numeric value becomes "0".
 */
fun radiatorItem(
    state: MutableState<RoomArea>
): @Composable LazyItemScope.() -> Unit = {
    // The attribute counts as set when its value parses to 1
    val isChecked = state.value.cynoVo
        ?.find { it.attributeId == "HasRadiator" }
        ?.value?.toIntOrNull() == 1
    CheckboxRow(
        checked = isChecked,
        title = stringResource(id = R.string.amenities_has_radiator),
        description = state.value.cynoVo
            ?.find { it.attributeId == "HasRadiator" }
            ?.description ?: "",
        freeTextValue = stringResource(id = R.string.amenities_how_many_radiators),
        onCheckedChange = { checked ->
            state.value = state.value.updateAttribute(
                attribute = ListingAttribute.HasRadiator,
                value = if (checked) "1" else "0",
                description = null
            )
        },
        onFreeTextChange = { description ->
            state.value = state.value.updateAttribute(
                attribute = ListingAttribute.HasRadiator,
                description = description,
                value = if (isChecked) "1"
                else "0"
            )
        }
    )
    S1_2.a(currentComposer, Modifier.g(8.dp))
}
