package app.searchflow.ui

import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ir.cyvimex.search.R
import ir.cyvimex.search.searchflow.SearchFlowArgs
import navigation.Scope
import theme.ButtonWithColors
import ui.OtgBottomAppBar
import ui.PairAction

@Composable
internal fun DatePickerScreenContent(
    navigator: Scope,
    baseParams: SearchFlowArgs,
    stateHolder: MutableState<DatePickerState>,
    viewModel: DatePickerViewModel,
) {
    OtgBottomAppBar {
        // The second action depends on the selection. If either end is picked, it clears the
        // dates; otherwise it skips date selection.
        PairAction(
            first = {
                SearchSubmitButtonContent(
                    navigator = navigator,
                    baseParams = baseParams,
                    stateHolder = stateHolder,
                )
            },
            second = {
                if (stateHolder.value.dateRange.rangeEnd() != null || stateHolder.value.dateRange.rangeStart() != null) {
                    // Keyed on the view model, so the same click handler survives recomposition
                    // and is rebuilt only when the view model changes.
                    val onClearTextButtonClicked = remember(viewModel) {
                        ClearSelectedDatesReference(viewModel)
                    }
                    ButtonWithColors(
                        onClick = onClearTextButtonClicked,
                        modifier = g_2.e(Modifier, 1f),
                    ) {
                        LocalizedText(R.string.all_labelClearDates)
                    }
                } else {
                    // Rebuilt only when navigator or baseParams change, so the handler always
                    // carries the current ones.
                    val onClearTextButtonClicked = remember(navigator, baseParams) {
                        ClearDatesAndNavigate(baseParams, navigator)
                    }
                    ButtonWithColors(
                        onClick = onClearTextButtonClicked,
                        modifier = g_2.e(Modifier, 1f),
                    ) {
                        LocalizedText(R.string.all_labelSkipDates)
                    }
                }
            },
        )
    }
}
