/*
 * Shows the cancellation rule step as the shared step page with its title, passing the save
 * callback on as the page's action.
 */
package ir.cyvimex.bradador.v3.cancelationrule

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cancellation.CancellationRuleState
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.StepPage

/** Written (it stands nowhere): the cancellation rule step's page. */
@Composable
fun cancellationRulePage(state: CancellationRuleState, onSaveClick: () -> Unit, onSelectCancellationRule: (Int) -> Unit) {
    StepPage(stringResource(R.string.title_cancellation_rule), onSaveClick)
}
