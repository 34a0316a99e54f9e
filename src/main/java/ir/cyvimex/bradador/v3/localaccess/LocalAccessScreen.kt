/*
 * Shows the local access step from the view model's state. For each access it prints the title and
 * two rows, walking and car distance, each showing the distance's title resource or a dash while
 * null. Tapping a row calls the caller's handler with the access and true for walking or false for
 * car; save goes to the view model.
 */
package ir.cyvimex.bradador.v3.localaccess

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import entity.RoomDetails
import ir.cyvimex.app.R
import localaccessstate.LocalAccessViewModel
import localaccessstate.titleId

/**
 * Written (it stands nowhere): the local access step's page: each place with its distances on
 * foot and by car (a tap opens the fragment's choice of distance), and save.
 */
@Composable
fun LocalAccessScreen(viewModel: LocalAccessViewModel, onDistanceClick: (RoomDetails.LocalAccess, Boolean) -> Unit) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.title_local_access))
        // The rows follow the current list of accesses on each state change; an empty list leaves
        // only the title and the button.
        state.accesses.forEach { access ->
            Text(access.title)
            Text(
                "${stringResource(R.string.title_walking_distance)}: ${access.walkingDistance?.let { stringResource(it.titleId) } ?: "-"}",
                Modifier.clickable { onDistanceClick(access, true) },
            )
            Text(
                "${stringResource(R.string.title_car_distance)}: ${access.carDistance?.let { stringResource(it.titleId) } ?: "-"}",
                Modifier.clickable { onDistanceClick(access, false) },
            )
        }
        Button(onClick = viewModel::onSave) { Text(stringResource(R.string.s31_f4_save_and_continue)) }
    }
}
