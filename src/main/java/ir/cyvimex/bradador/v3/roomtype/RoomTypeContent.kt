package ir.cyvimex.bradador.v3.roomtype

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.StepPage
import typestep.RoomTypeState
import typestep.RoomTypeViewModel

/** Written (it stands nowhere): the room type step's page, on the fragment's view model. */
@Composable
fun RoomTypeContent(state: State<RoomTypeState>, viewModel: RoomTypeViewModel = viewModel()) {
    StepPage(stringResource(R.string.roomType), viewModel::onContinue)
}
