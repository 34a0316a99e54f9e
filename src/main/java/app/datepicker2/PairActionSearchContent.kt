/*
 * Renders the full-width secondary button, which passes the picker state's current value to the
 * destination's secondary action.
 */
package app.datepicker2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.search.ui.SearchDestination
import app.theme.ButtonWithColors

@Composable
internal fun PairActionSearchContent(
    state: MutableState<DatePickerState>,
    destination: SearchDestination,
) {
    // The lambda reads state.value when clicked rather than during composition, so the latest
    // selection is sent.
    ButtonWithColors(
        onClick = { destination.onSecondaryAction(state.value) },
        modifier = Modifier.fillMaxWidth(),
        content = { SecondaryActionLabel() },
    )
}
