package ir.cyvimex.bradador.v3.restrooms

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.StepPage

/** Written (it stands nowhere): the restrooms step's page. */
@Composable
fun RestroomsContent(fragment: RestroomsFragment) {
    StepPage(stringResource(R.string.title_restrooms), fragment.viewModel::onContinue)
}
