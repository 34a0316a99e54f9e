package ir.cyvimex.bradador.v3.cleanness

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.StepPage

/** Written (it stands nowhere): the cleanness amenities step's page. */
@Composable
fun CleannessAmenitiesContent(fragment: CleannessAmenitiesFragment) {
    StepPage(stringResource(R.string.label_cleanness_amenities), fragment.viewModel::onContinue)
}
