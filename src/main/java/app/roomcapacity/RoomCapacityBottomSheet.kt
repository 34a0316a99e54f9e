/*
 * Shows a close dialog whose close click collapses the given sheet. The handler is remembered, so
 * it is rebuilt only when scope or state changes.
 */
package app.roomcapacity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ui.composables.CloseDialog
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun RoomCapacityBottomSheet(
    scope: CoroutineScope,
    state: SwipeableState,
) {
    val onHelperClicked = remember(scope, state) { LaunchSnackbarAction(scope, state) }
    CloseDialog(onCloseClick = onHelperClicked)
}
