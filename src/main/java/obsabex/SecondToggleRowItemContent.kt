/*
 * Shows the second checkbox row, checked from hasPublicBathroom in the passed UI state, with its
 * label and context text taken from two string resources.
 */
package obsabex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.booking.ui.CheckboxRow

@Composable
internal fun LazyItemScope.SecondToggleRowItemContent(
    viewModel: BathroomViewModel,
    uiState: MutableState<BathroomState>
) {
    val composablePropertyExpressionComposable = stringResource(R.string.bathroom_toggle_label_second)
    val contextText = stringResource(R.string.bathroom_toggle_context_second)
    val hasPublicBathroom = uiState.value.hasPublicBathroom
    // ToggleFirstFlagAction flips hasPublicBathroom, the same flag this row displays; it is
    // remembered per view model, so recomposition reuses one handler.
    val callback = remember(viewModel) { ToggleFirstFlagAction(viewModel) }
    CheckboxRow(
        linkLabel = composablePropertyExpressionComposable,
        contextText = contextText,
        checked = hasPublicBathroom,
        onCheckedChange = callback
    )
}
