/*
 * Builds the date picker's bottom bar, with a submit button as the primary action and a secondary
 * button whose role depends on the current selection. When a range start or end exists, the
 * secondary button shows the clear-date label and calls ClearSelectedDatesReference. Otherwise it
 * shows the skip-dates label and calls ClearDatesAndNavigate.
 */
package app.searchflow.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.R
import app.theme.ButtonWithColors
import app.ui2.OtgBottomAppBar
import app.ui2.PairAction
import ir.cyvimex.search.searchflow.SearchFlowArgs

@Composable
internal fun DatePickerScreenContent(
    navigator: NavController,
    baseParams: SearchFlowArgs,
    stateHolder: State<DatePickerState>,
    viewModel: DatePickerViewModel,
) {
    OtgBottomAppBar {
        PairAction(
            primary = {
                SearchSubmitButtonContent(
                    navController = navigator,
                    args = baseParams,
                    state = stateHolder,
                )
            },
            secondary = {
                if (stateHolder.value.dateRange.rangeEnd() != null || stateHolder.value.dateRange.rangeStart() != null) {
                    // Keyed on viewModel, so the same handler instance survives recompositions and
                    // is rebuilt only for a different view model.
                    val onClearTextButtonClicked = remember(viewModel) {
                        ClearSelectedDatesReference(viewModel)
                    }
                    ButtonWithColors(
                        onClick = onClearTextButtonClicked,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(stringResource(R.string.clear_date))
                    }
                } else {
                    // Keyed on both navigator and baseParams because the handler is built from
                    // them, so a change to either rebuilds it.
                    val onClearTextButtonClicked = remember(navigator, baseParams) {
                        ClearDatesAndNavigate(baseParams, navigator)
                    }
                    ButtonWithColors(
                        onClick = onClearTextButtonClicked,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(stringResource(R.string.skip_dates))
                    }
                }
            },
        )
    }
}
