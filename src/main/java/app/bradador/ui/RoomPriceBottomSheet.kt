/*
 * Shows a closeable dialog whose close action launches a coroutine that collapses the swipeable
 * state.
 */
package app.bradador.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui2.SwipeableState
import app.ui.dialog.closeableDialog
import kotlinx.coroutines.CoroutineScope

class RoomPriceBottomSheet(
    val scope: CoroutineScope,
    val viewModel: SwipeableState
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
            // Both values are copied into locals so that the remember keys and the callback
            // capture the same two objects.
            val scope3 = this.scope
            val closeableScope = viewModel
            // Rebuilt when either captured value changes.
            val onClose = remember(scope3, closeableScope) { RoomPriceLaunchLambda(scope3, closeableScope) }
            closeableDialog(onCloseClick = onClose)
    }
}
