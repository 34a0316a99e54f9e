/*
 * Renders a close-dialog footer whose close click launches a collapse of the swipeable state. The
 * callback is remembered per scope and state pair, so recomposition reuses it.
 */
package evrolor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dialog.CloseDialogContent
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

class CancellationRulesSheetFooter(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
) {
    @Composable
    fun Content() {
        val onClose = remember(scope, viewModel) { LaunchRefreshRulesEffect(scope, viewModel) }
        CloseDialogContent.showCloseDialog(onCloseClick = onClose)
    }
}
