/*
 * Renders a confirm dialog as full-width bottom-sheet content. Both handlers are built from the
 * shared coroutine scope and sheet state and are kept across recompositions.
 */
package ir.cyvimex.roommanagement

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.calendar2.showConfirmDialog
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

internal fun BottomSheetContentLambda(
    fragment: RoomManagementFragment,
    scope: CoroutineScope,
    sheetState: SwipeableState,
): @Composable () -> Unit = {
    val modifier = Modifier.fillMaxWidth(1.0f)
    val onConfirm = remember(fragment, scope, sheetState) {
        // onConfirm runs RoomManagementRefreshLauncher; onDismiss runs
        // RoomManagementDeferredLauncher.
        RoomManagementRefreshLauncher(fragment, scope, sheetState)
    }
    val onDismiss = remember(scope, sheetState) {
        // Keyed only on scope and sheet state because this handler does not take the fragment. It
        // is rebuilt only when one of those two changes.
        RoomManagementDeferredLauncher(scope, sheetState)
    }
    showConfirmDialog(modifier, onConfirm, onDismiss)
}
