/*
 * Builds top-bar row content holding an optional Switch whose toggle writes showDebugInfo into the
 * view model's state.
 */
package app.searchflow.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.common.result.AppOptions
import app.ui2.Switch

internal fun TopBarContent(
    viewModel: DatePickerViewModel,
    flags: AppOptions,
    debugInfoState: State<DatePickerState>
): @Composable RowScope.() -> Unit = {
    val isDebugMode = remember {
        false
    }

    if (isDebugMode) {
        // Keyed on viewModel, the callback survives recompositions and is rebuilt only when a
        // different view model arrives.
        Switch(
            checked = debugInfoState.value.showDebugInfo,
            onCheckedChange = remember(viewModel) { DebugInfoToggleReference(viewModel) }
        )
    }
}
