/*
 * Lays out the discount submit button in a Row. Its label follows the discount loading state, and
 * clicking it applies the code held in inputState through the view model.
 */
package ir.cyvimex.booking

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.OtgButton

@Composable
internal fun BookingFlowScreenContent(
    fragment: BookingFlowFragment,
    inputState: MutableState<String>,
    uiState: State<BookingFlowUiState>
) {
    Row {
        // The action is keyed only on fragment, but it reads inputState.value at click time. That
        // way the latest typed code is used without rebuilding the action.
        val searchAction = remember(fragment) {
            BookingSearchAction(inputState, fragment)
        }
        OtgButton(onClick = searchAction) { BookingButtonContent(uiState) }
        // Inside a Row this Spacer sets only a height, so it adds vertical size rather than a
        // horizontal gap.
        Spacer(modifier = Modifier.height(6.dp))
    }
}
