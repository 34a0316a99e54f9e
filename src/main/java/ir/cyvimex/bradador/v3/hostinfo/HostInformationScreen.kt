package ir.cyvimex.bradador.v3.hostinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import hostinformation.HostInformationViewModel
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.StepPage

/** Written (it stands nowhere): the host information step's page. */
@Composable
fun HostInformationScreen(viewModel: HostInformationViewModel) {
    StepPage(stringResource(R.string.weComeToKnow), viewModel::onContinue)
}
