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
import app.booking.ui.CheckboxRow

internal class MasterBedRoomItem(private val state: MutableState<RoomArea>) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {
        // This row has no notes field, only a title, a description and the checkbox.
        val attr = state.value.cynoVo?.firstOrNull { it.attributeId == "IsMasterBedRoom" }
        // Checked only when the stored value parses to 1. Missing, null or non-numeric values read
        // as unchecked.
        val checked = attr?.value?.toIntOrNull() == 1
        // The updater is remembered per state, so recompositions reuse one instance.
        CheckboxRow(title = stringResource(R.string.room_amenity_master_bed_room), description = stringResource(R.string.room_amenity_master_bed_room_description), checked = checked, onCheckedChange = remember(state) { MasterBedRoomUpdater(state) })
        S1_2.a(currentComposer, g_2.g(Modifier, 8.dp))
    }
}
