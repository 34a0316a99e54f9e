package app.garvifen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.listing.ListingCard
import app.rooms.model.RoomStateModel

/** Written (it stands nowhere): one room of the host room list, a listing card that runs [onClick]. */
@Composable
fun HostRoomsItem(room: RoomStateModel, onClick: () -> Unit) {
    ListingCard(modifier = Modifier.fillMaxWidth().padding(8.dp), model = room, onClick = onClick)
}
