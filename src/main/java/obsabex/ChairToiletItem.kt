/*
 * Renders a checkbox row with a note field bound to the chair-toilet attribute of a shared
 * RoomArea state, followed by an 8 dp gap. Each edit replaces state.value with an updated copy,
 * which triggers recomposition.
 */
package obsabex

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.ui.CheckboxRow
import listing.ListingAttribute
import listing.updateAttribute
import room.model.RoomArea

@Composable
fun LazyItemScope.ChairToiletItem(
    state: MutableState<RoomArea>
) {
    val attr = state.value.attributes?.firstOrNull { it.key == "HasChairToilet" }
    // Checked only when the value parses to exactly 1; a missing attribute, a non-numeric value or
    // 2 all read as unchecked.
    val bool = (attr?.value?.toIntOrNull() ?: 0) == 1
    // Toggling writes 1 or 0 with a null note, while editing the note rewrites the flag from bool
    // as read at this composition, so the checked state stays unchanged.
    CheckboxRow(
        title = stringResource(R.string.listing_chair_toilet),
        isChecked = bool,
        onCheck = { isChecked ->
            state.value = state.value.updateAttribute(
                ListingAttribute.HasChairToilet,
                if (isChecked) "1" else "0",
                note = null
            )
        },
        note = attr?.description ?: "",
        onNoteChange = { note ->
            state.value = state.value.updateAttribute(
                ListingAttribute.HasChairToilet,
                if (bool) "1" else "0",
                note = note
            )
        },
        notePlaceholder = stringResource(R.string.listing_notes)
    )
    Spacer(modifier = Modifier.height(8.dp))
}
