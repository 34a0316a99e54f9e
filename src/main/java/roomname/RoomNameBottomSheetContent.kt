/*
 * Renders the bottom sheet's close dialog, whose close click collapses the swipeable state in a
 * coroutine launched on the given scope.
 */
package roomname

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui2.SwipeableState
import ui.composables.CloseDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RoomNameBottomSheetContent(
    private val scope: CoroutineScope,
    private val controller: SwipeableState,
) {
    @Composable
    operator fun invoke(bottomSheetScope: ColumnScope) {
        CloseDialog(
            onCloseClick = remember(scope, controller) {
                {
                    scope.launch { controller.collapse() }
                    // Ending with Unit makes the lambda return Unit rather than the Job returned
                    // by launch.
                    Unit
                }
            },
        )
    }
}
