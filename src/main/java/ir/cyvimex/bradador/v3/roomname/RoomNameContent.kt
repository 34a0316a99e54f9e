package ir.cyvimex.bradador.v3.roomname

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.StepPage
import namestep.RoomNameViewModel

/** Written (it stands nowhere): the room name step's page, on the fragment's view model. */
@Composable
fun RoomNameContent(viewModel: RoomNameViewModel = viewModel()) {
    StepPage(stringResource(R.string.roomInfo), viewModel::onContinue)
}
