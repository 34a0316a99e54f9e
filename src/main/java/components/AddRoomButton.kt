package components

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R

/** The host room list's top bar action that starts a room's registration. */
@Composable
fun AddRoomButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text = stringResource(R.string.room_list_add_room))
    }
}
