package ir.cyvimex.bradador.v3.livings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.StepPage
import livingsvm.RoomLivingsViewModel

/** Written (it stands nowhere): the living rooms step's page. */
@Composable
fun RoomLivingsPage(viewModel: RoomLivingsViewModel) {
    StepPage(stringResource(R.string.s31_f4_title_livings), viewModel::onContinue)
}
