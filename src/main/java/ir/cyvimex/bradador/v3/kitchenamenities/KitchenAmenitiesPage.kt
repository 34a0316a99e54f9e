package ir.cyvimex.bradador.v3.kitchenamenities

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.StepPage
import kitchenvm.KitchenAmenitiesViewModel

/** Written (it stands nowhere): the kitchen amenities step's page. */
@Composable
fun KitchenAmenitiesPage(viewModel: KitchenAmenitiesViewModel) {
    StepPage(stringResource(R.string.title_kitchen_amenities), viewModel::onContinue)
}
