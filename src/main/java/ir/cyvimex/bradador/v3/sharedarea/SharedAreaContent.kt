/*
 * Shows the shared area step as the shared step page, with a view model resolved by default from
 * the nearest view-model store owner.
 */
package ir.cyvimex.bradador.v3.sharedarea

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import sharedarea.SharedAreaViewModel
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.StepPage

/** Written (it stands nowhere): the shared area step's page. */
@Composable
fun SharedAreaContent(viewModel: SharedAreaViewModel = viewModel()) {
    StepPage(stringResource(R.string.rrp_shared_area_title), viewModel::onContinue)
}
