/*
 * Shows the pricing step as the shared step page, titled from a string resource, with its continue
 * action going to the fragment's view model.
 */
package ir.cyvimex.bradador.v3.pricing

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pricingviewmodel.PricingState
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.StepPage

/** Written (it stands nowhere): the pricing step's page. */
@Composable
fun PricingContent(state: PricingState, fragment: PricingFragment) {
    StepPage(stringResource(R.string.posBradaDorPricing), fragment.viewModel::onContinue)
}
