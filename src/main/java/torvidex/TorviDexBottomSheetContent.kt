package torvidex

import D.u_2
import androidx.compose.runtime.Composable
import app.ui2.SwipeableState
import ui.dialog.CloseDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * collapse() suspends, so it is launched in the caller's scope rather than run inside the click
 * callback.
 */
@Composable
fun torvidex.TorviDexBottomSheetContent(
    sheetState: SwipeableState,
    coroutineScope: CoroutineScope
) {
    CloseDialog(
        title = null,
        onClose = {
            coroutineScope.launch {
                sheetState.collapse()
            }
        }
    )
}
