/*
 * Shows the host cancellation penalty conditions from the shared UI state as a string-list sheet.
 * Dismissing the sheet launches a collapse of the swipeable state in the given scope.
 */
package evrolor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.dialog.StringListSheet
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

class CancellationRulesSheetContent(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
    private val uiState: MutableState<CancellationRulesUiState>,
) {
    @Composable
    fun Content() {
        val rules = uiState.value.cancellationRules.getOrNull()
        // If getOrNull gives null, the sheet gets an empty list and does not fail.
        val conditionList = rules?.hostCancellationPenaltyConditionsHtml ?: emptyList()
        // Keyed on scope and viewModel, so recomposition reuses one callback.
        val dismiss = remember(scope, viewModel) { LaunchLoadRulesEffect(scope, viewModel) }
        StringListSheet.show(modifier = null, stringList = conditionList, dismiss = dismiss)
    }
}
