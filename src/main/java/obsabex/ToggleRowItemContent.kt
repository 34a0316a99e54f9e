/*
 * Shows the first checkbox row, checked from hasPublicToilet in the passed UI state, with its
 * label and context text taken from string resources.
 */
package obsabex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.booking.ui.CheckboxRow

@Composable
internal fun LazyItemScope.ToggleRowItemContent(
    viewModel: BathroomViewModel,
    uiState: MutableState<BathroomState>
) {
    val labelProviderText = stringResource(R.string.bathroom_toggle_label_first)
    val contextText = stringResource(R.string.bathroom_toggle_context_first)
    val moduleText = uiState.value.hasPublicToilet
    // ToggleSecondFlagAction flips hasPublicToilet, the flag shown in this row; the handler is
    // kept across recompositions until the view model changes.
    val flagToggleAction = remember(viewModel) { ToggleSecondFlagAction(viewModel) }
    CheckboxRow(
        linkLabel = labelProviderText,
        contextText = contextText,
        checked = moduleText,
        onCheckedChange = flagToggleAction
    )
}
