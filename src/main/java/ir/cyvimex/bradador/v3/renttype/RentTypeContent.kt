package ir.cyvimex.bradador.v3.renttype

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.StepPage

/** Written (it stands nowhere): the rent type step's page. */
@Composable
fun RentTypeContent(fragment: RentTypeFragment) {
    StepPage(stringResource(R.string.title_rent_type), fragment.viewModel::onContinue)
}
