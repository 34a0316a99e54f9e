/*
 * Lays out the date picker's two bottom buttons as one pair. The primary button reports or clears
 * the date range, and the secondary button hands the current state to the search destination.
 */
package app.datepicker2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.common.result.ValueSpec
import app.search.ui.SearchDestination
import app.ui2.PairAction
import java.util.Date

/** Search button and secondary action placed side by side. */
@Composable
internal fun BottomAppBarContent(
    state: MutableState<DatePickerState>,
    onResult: (ValueSpec.Range<Date>?) -> Unit,
    onReset: () -> Unit,
    destination: SearchDestination,
) {
    // Both slots read the same shared state, so each button acts on the selection as it is when
    // tapped.
    PairAction(
        primary = { DatePairActionContent(state, onResult, onReset) },
        secondary = { PairActionSearchContent(state, destination) },
    )
}
