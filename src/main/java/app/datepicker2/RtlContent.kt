/*
 * Forces right-to-left layout for the whole bottom bar subtree and then draws it.
 */
package app.datepicker2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.common.result.ValueSpec
import app.search.ui.SearchDestination
import java.util.Date

@Composable
internal fun RtlContent(
    state: MutableState<DatePickerState>,
    onResult: (ValueSpec.Range<Date>?) -> Unit,
    onReset: () -> Unit,
    destination: SearchDestination,
) {
    // Inside this provider, start resolves to the right edge, so Row children and start and end
    // paddings are mirrored whatever the device direction is.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        BottomAppBarScaffoldContent(state, onResult, onReset, destination)
    }
}
