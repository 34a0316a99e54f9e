package ir.cyvimex.bradador.v3.funamenities

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import amenities.FunAmenitiesViewModel
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.StepPage

/** Written (it stands nowhere): the fun amenities step's page. */
@Composable
fun FunAmenitiesScreen(viewModel: FunAmenitiesViewModel) {
    StepPage(stringResource(R.string.funAminities), viewModel::onContinue)
}
