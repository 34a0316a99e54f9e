package ir.cyvimex.bradador.v3.poolparking

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.StepPage

/** Written (it stands nowhere): the pool and parking step's page. */
@Composable
fun ParkingContent(fragment: PoolParkingFragment) {
    StepPage(stringResource(R.string.posBradaDorParking), fragment.viewModel::onContinue)
}
