/*
 * Draws a fan checkbox row with a notes field, bound to the HasFan attribute of the shared room
 * state. Ticking writes "1" or "0". Editing the notes rewrites the same attribute with the current
 * flag and the new text. Every change replaces the state value, which recomposes this row with the
 * new result.
 */
package amenities

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.S1_2
import listing.ListingAttribute
import listing.updateAttribute
import room.model.RoomArea
import app.booking.ui.CheckboxRow

internal class FanToggleItem(private val state: MutableState<RoomArea>) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {
        val attr = state.value.cynoVo?.firstOrNull { it.attributeId == "HasFan" }
        // The box is ticked only when the value parses to 1: "1" or "01" tick it, while "0", "2"
        // or a missing entry do not.
        val checked = attr?.value?.toIntOrNull() == 1
        // The notes callback is keyed on checked so it writes the flag now shown; without that key
        // it would keep the flag from when it was built. The tick callback passes null notes.
        CheckboxRow(title = stringResource(R.string.room_amenity_fan), notes = attr?.description ?: "", checked = checked, onCheckedChange = remember(state) { { newChecked: Boolean -> state.value = updateAttribute(state.value, ListingAttribute.HasFan, if (newChecked) "1" else "0", null) } }, noteHint = stringResource(R.string.room_amenity_fan_description), onNotesChanged = remember(state, checked) { { notes: String -> state.value = updateAttribute(state.value, ListingAttribute.HasFan, if (checked) "1" else "0", notes) } })
        S1_2.a(currentComposer, g_2.g(Modifier, 8.dp))
    }
}
