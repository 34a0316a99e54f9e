/*
 * Wraps the bottom button pair in a padded bar and passes every argument through unchanged.
 */
package app.datepicker2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.common.result.ValueSpec
import app.search.ui.SearchDestination
import app.ui2.TopBarWithPadding
import java.util.Date

@Composable
internal fun BottomAppBarScaffoldContent(
    state: MutableState<DatePickerState>,
    onResult: (ValueSpec.Range<Date>?) -> Unit,
    onReset: () -> Unit,
    destination: SearchDestination,
) {
    // TopBarWithPadding supplies the padding; this function adds no state or logic of its own.
    TopBarWithPadding(
        content = { BottomAppBarContent(state, onResult, onReset, destination) },
    )
}
