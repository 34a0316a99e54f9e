package app.seldedex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.preview.CloseDialog
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The documents step's guide sheet: its header, whose close collapses the sheet. */
@Composable
fun GeneralBottomSheetContent(scope: CoroutineScope, sheetState: SwipeableState) {
    val onClose: () -> Unit = remember(scope, sheetState) { {
        scope.launch {
            sheetState.collapse()
        }
    } }
    CloseDialog(onCloseClick = onClose)
}
