package ir.cyvimex.bradador.v3.roomtype

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): the room type info dialog's body: what the registration's room
 * type means.
 */
@Composable
fun RoomTypeInfoContent() {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.s33_room_type_info_title))
        Text(stringResource(R.string.s33_room_type_info_text))
    }
}
