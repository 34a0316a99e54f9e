package amenities

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalTypography
import listing.AreaType
import room.model.RoomArea

/**
 * The sheet that defines one room area of the given type: a new one (roomId null, id 0) or the
 * saved roomArea. It edits a copy of the area; Save hands the copy to onChanged, the close button
 * calls onAddClicked. The copy starts again from roomArea each time the sheet is shown.
 */
@Composable
fun AddRoomAreaBottomSheet(
    title: String,
    listingId: Long,
    roomId: Long?,
    roomType: AreaType,
    roomArea: RoomArea?,
    isVisible: Boolean,
    onChanged: (RoomArea) -> Unit,
    onAddClicked: () -> Unit
) {
    val area = remember(roomArea, roomId, isVisible) {
        mutableStateOf(
            roomArea?.copy(cynoVo = roomArea.cynoVo.orEmpty())
                ?: RoomArea(roomId ?: 0L, roomType.name, null, emptyList(), listingId)
        )
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, style = LocalTypography.current.headerMd)
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 420.dp).padding(vertical = 12.dp)) {
            if (roomType == AreaType.BedRoom) {
                item { MasterBedRoomItem(area) }
                item { SingleBedItem(area) }
                item { DoubleBedItem(area) }
                item { DoubleDeckBedItem(area) }
            }
            item { SingleSofaBedItem(area) }
            item(content = doubleSofaBedItem(area))
        }
        Button(onClick = { onChanged(area.value) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.room_area_save))
        }
        TextButton(onClick = onAddClicked, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.booking_ok))
        }
    }
}
