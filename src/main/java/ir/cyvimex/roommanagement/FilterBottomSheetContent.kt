/*
 * Renders the late-checkout dialog as full-width bottom-sheet content from the current
 * availability state. It maps the state's config entries to hour limits and passes its prices
 * through unchanged. Submitting runs HideKeyboardAndScroll and dismissing runs KeyboardHideAction.
 */
package ir.cyvimex.roommanagement

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.calendar2.LateCheckoutDialog
import app.model.LateCheckoutConfigEntity
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

internal fun FilterBottomSheetContent(
    uiState: State<AvailabilityState>,
    fragment: RoomManagementFragment,
    scope: CoroutineScope,
    sheetState: SwipeableState,
): @Composable () -> Unit = {
    val modifier = Modifier.fillMaxWidth(1.0f)
    // The state holds the server's late-checkout config; the dialog takes its hour limits (0 when absent).
    val lateCheckoutInfo = uiState.value.lateCheckoutConfig.map { LateCheckoutConfigEntity(it.minimumLanroLioHours ?: 0, it.maximumLanroLioHours ?: 0) }
    val lateCheckoutOptions = uiState.value.lateCheckoutPrices
    val onSubmit = remember(fragment) { HideKeyboardAndScroll(fragment) }
    val onDismiss = remember(fragment, scope, sheetState) {
        // Rebuilt when fragment, scope or sheet state changes, while the submit handler depends on
        // the fragment alone.
        KeyboardHideAction(fragment, scope, sheetState)
    }
    LateCheckoutDialog(modifier, lateCheckoutInfo, lateCheckoutOptions, onSubmit, onDismiss)
}
