/*
 * Lays out a full-width, padded Compose column of text lines for one room, the last of them
 * optional.
 */
package ir.cyvimex.room_list_v2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.HostRoom

/** One room of the host's room list: its name, status and next booked night; a tap runs [onClick]. */
@Composable
internal fun HostRoomItem(room: HostRoom, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area also takes the tap and shows the ripple.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(text = room.name, style = MaterialTheme.typography.subtitle1)
        Text(text = room.status.name, style = MaterialTheme.typography.caption)
        // Both the text and the date must be non-null; a text without a date shows nothing.
        room.nextReservationDateText?.takeIf { room.nextReservationDate != null }?.let { Text(text = it, style = MaterialTheme.typography.caption) }
    }
}
