/*
 * Draws a checkbox row with notes for the HasPanke attribute of the shared room state. The
 * attribute's description is shown as the notes text. Tick changes go to PankeToggleHandler, and
 * note edits go to PankeDetailHandler.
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
import room.model.RoomArea
import app.R
import app.booking.ui.CheckboxRow

internal class PankeToggleItem(private val state: MutableState<RoomArea>) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {
        val attr = state.value.cynoVo?.firstOrNull { it.attributeId == "HasPanke" }
        // The value "1" ticks the box; anything else, including a missing attribute, leaves it
        // clear.
        val checked = attr?.value?.toIntOrNull() == 1
        // The notes handler is rebuilt whenever checked changes, so it always gets the flag
        // currently shown; the toggle handler is kept per state.
        CheckboxRow(title = stringResource(R.string.room_amenity_panke), notes = attr?.description ?: "", checked = checked, onCheckedChange = remember(state) { PankeToggleHandler(state) }, noteHint = stringResource(R.string.room_amenity_panke_description), onNotesChanged = remember(state, checked) { PankeDetailHandler(state, checked) })
        S1_2.a(currentComposer, g_2.g(Modifier, 8.dp))
    }
}
