/*
 * Shows a close dialog whose close action collapses the given bottom sheet.
 */
package torvidex

import androidx.compose.runtime.Composable
import app.ui2.SwipeableState
import ui.composables.CloseDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun RoomRulesBottomSheetContent(
    sheetState: SwipeableState,
    coroutineScope: CoroutineScope
) {
    CloseDialog(
        onCloseClick = {
            coroutineScope.launch {
                sheetState.collapse()
            }
        }
    )
}
