/*
 * Renders the full-width primary search button. Its label follows the selection, and its click
 * runs a SearchClickHandler over the shared state.
 */
package app.datepicker2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.common.result.ValueSpec
import app.theme.ButtonWithShape
import java.util.Date

@Composable
internal fun DatePairActionContent(
    state: MutableState<DatePickerState>,
    onResult: (ValueSpec.Range<Date>?) -> Unit,
    onReset: () -> Unit,
) {
    // The handler is remembered and rebuilt only when state, onResult or onReset changes, so
    // recompositions keep the same click object.
    ButtonWithShape(
        onClick = remember(state, onResult, onReset) { SearchClickHandler(state, onResult, onReset) },
        modifier = Modifier.fillMaxWidth(),
        content = { NormalButtonContent(state) },
    )
}
