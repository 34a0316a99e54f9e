/*
 * The same state and three callbacks pass through unchanged; the app bar's scope receiver is
 * handed to a new BottomBarContent each time the bar's content runs.
 */
package app.calendar.ui

import app.common.result.PickerResult
import app.ui2.OtgBottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.util.Date

/**
 * Bottom app bar of the date picker, filled with [BottomBarContent].
 */
class ScaffoldContent(
    val state: MutableState<DatePickerState>,
    val onChange: (PickerResult.Range<Date>) -> Unit,
    val onFirstAction: () -> Unit,
    val onSecondAction: () -> Unit
){
    @Composable
    operator fun invoke() = OtgBottomAppBar { BottomBarContent(state, onChange,
                onFirstAction , onSecondAction)(this) }
}
