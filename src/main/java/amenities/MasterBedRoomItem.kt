/*
 * Shows a master-bedroom checkbox row bound to the IsMasterBedRoom attribute of the shared room
 * state. A title and a subtitle are shown, and tick changes go to MasterBedRoomUpdater. An 8 dp
 * gap follows the row.
 */
package amenities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import room.model.RoomArea
import app.booking.ui.CheckboxRow

@Composable
internal fun LazyItemScope.MasterBedRoomItem(state: MutableState<RoomArea>) {
        val attr = state.value.cynoVo?.firstOrNull { it.attributeId == "IsMasterBedRoom" }
        // The box is ticked only when the value parses to 1; a missing attribute or cynoVo list
        // shows it unticked.
        val checked = attr?.value?.toIntOrNull() == 1
        // remember(state) reuses one updater while the same state object is passed in.
        CheckboxRow(title = stringResource(R.string.room_amenity_master_bed_room), subtitle = stringResource(R.string.room_amenity_master_bed_room_description), isChecked = checked, onCheckChanged = remember(state) { MasterBedRoomUpdater(state) })
        Spacer(Modifier.height(8.dp))
    }
