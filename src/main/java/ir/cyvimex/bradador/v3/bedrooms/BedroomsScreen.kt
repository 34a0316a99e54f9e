/*
 * Wraps the shared step page in a box carrying the caller's modifier, with the bedrooms title and
 * the view model's continue handler. By default the view model comes from the current view model
 * store owner.
 */
package ir.cyvimex.bradador.v3.bedrooms

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import bedroomsdata.BedroomsState
import bedroomsdata.BedroomsViewModel
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.StepPage

/** Written (it stands nowhere): the bedrooms step's page. */
@Composable
fun BedroomsScreen(modifier: Modifier, state: BedroomsState, viewModel: BedroomsViewModel = viewModel()) {
    Box(modifier) { StepPage(stringResource(R.string.act_bedroom_title), viewModel::onContinue) }
}
