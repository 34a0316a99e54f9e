/*
 * Builds the picker's header bar from a title, a navigation icon wired to onClick, and the picker
 * actions, and raises its elevation only while expanded is true.
 */
package app.datepicker2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.navigation.TopBarNavigationIcon
import app.style.ScrolledTopBarElevation
import app.ui2.TopBarWithActions

@Composable
internal fun BottomBarContent(
    onClick: () -> Unit,
    showDates: Boolean,
    state: MutableState<DatePickerState>,
    expanded: State<Boolean>,
) {
    // Reading expanded.value here makes the bar recompose on each change, and false gives zero
    // elevation.
    TopBarWithActions(
        title = { DatePickerTitle() },
        navIcon = { TopBarNavigationIcon(onClick = onClick) },
        actions = { DatePickerActions(state, showDates) },
        elevation = if (expanded.value) ScrolledTopBarElevation else 0,
    )
}
