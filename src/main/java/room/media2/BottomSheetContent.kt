/*
 * Shows a close bar in a bottom sheet whose close action launches a collapse of the given state on
 * the given scope.
 */
package room.media2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui2.showCloseBar
import sheet.BottomSheetScope

@Composable
private fun BottomSheetScope.BottomSheetContent(
    scope: Bg.c_2,
    viewModel: Ue.b0_2,
) {
    showCloseBar(
        onClose = remember(scope, viewModel) { LaunchReloadMediaAction(scope, viewModel) },
    )
}
