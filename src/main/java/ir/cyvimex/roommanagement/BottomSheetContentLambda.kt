package ir.cyvimex.roommanagement

import Ue.b0_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.calendar2.showConfirmDialog
import app.ui.scope.BottomSheetScope
import kotlinx.coroutines.CoroutineScope

/**
 * Remembered callbacks are rebuilt only when fragment, scope or sheet state change.
 */
internal fun BottomSheetContentLambda(
    fragment: RoomManagementFragment,
    scope: CoroutineScope,
    sheetState: b0_2,
): @Composable BottomSheetScope.() -> Unit = {
    val modifier = g_2.e(Modifier, 1.0f)
    val onConfirm = remember(fragment, scope, sheetState) {
        // onConfirm runs RoomManagementBottomSheetUpdateAction; onDismiss runs
        // RoomManagementBottomSheetConfirmAction.
        RoomManagementBottomSheetUpdateAction(fragment, scope, sheetState)
    }
    val onDismiss = remember(scope, sheetState) {
        RoomManagementBottomSheetConfirmAction(scope, sheetState)
    }
    showConfirmDialog(modifier, onConfirm, onDismiss)
}
