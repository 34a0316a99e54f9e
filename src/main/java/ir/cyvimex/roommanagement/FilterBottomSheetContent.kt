package ir.cyvimex.roommanagement

import Ue.b0_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.calendar2.LanroLioDialog
import app.ui.scope.BottomSheetScope
import kotlinx.coroutines.CoroutineScope

/**
 * Info and options are read from state on each recomposition, so the dialog follows state changes.
 */
internal fun FilterBottomSheetContent(
    uiState: State<RoomManagementState>,
    fragment: RoomManagementFragment,
    scope: CoroutineScope,
    sheetState: b0_2,
): @Composable BottomSheetScope.() -> Unit = {
    val modifier = g_2.e(Modifier, 1.0f)
    val lanroLioInfo = uiState.value.lanroLioInfo
    val lanroLioOptions = uiState.value.lanroLioOptions
    val onSubmit = remember(fragment) { HideKeyboardAndScroll(fragment) }
    val onDismiss = remember(fragment, scope, sheetState) {
        // Remembered per fragment, scope and sheet state; onSubmit is keyed on the fragment only.
        KeyboardHideAction(fragment, scope, sheetState)
    }
    LanroLioDialog(modifier, lanroLioInfo, lanroLioOptions, onSubmit, onDismiss)
}
