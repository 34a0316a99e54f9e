package ir.cyvimex.bradador.v3.welfares

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.StepPage
import welfares.WelfaresAmenitiesViewModel

/** Written (it stands nowhere): the welfare amenities step's page, on the fragment's view model. */
@Composable
fun WelfaresAmenitiesContent(viewModel: WelfaresAmenitiesViewModel = viewModel()) {
    StepPage(stringResource(R.string.rrp_welfares_title), viewModel::onContinue)
}
