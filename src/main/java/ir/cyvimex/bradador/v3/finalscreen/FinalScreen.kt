package ir.cyvimex.bradador.v3.finalscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R
import registration.RoomRegistrationViewModel

/**
 * Written (it stands nowhere): the registration's last page: the registration is done, and its
 * two buttons ask the registration host to open the room's management or the room's page.
 */
@Composable
fun FinalScreen(viewModel: RoomRegistrationViewModel) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.s31_f4_registration_done))
        Button(onClick = viewModel::openRoomManagement) { Text(stringResource(R.string.s31_f4_open_room_management)) }
        Button(onClick = viewModel::openRoomDetail) { Text(stringResource(R.string.s31_f4_open_room_page)) }
    }
}
