/*
 * Shows a DifficultyDialog for the given cancellation type and option, both nullable and passed
 * through unchanged. Dismissing the dialog launches a coroutine in the supplied scope that
 * collapses the swipeable sheet state.
 */
package prirodor

import androidx.compose.runtime.Composable
import app.dialog2.DifficultyDialog
import app.model.BedroomAndLivingRoomViewModel
import app.model.CancellationTypeEntity
import app.sheet.BottomSheetScope
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExtraBottomSheet(
    private val contentState: CancellationTypeEntity?,
    private val sheetArgs: BedroomAndLivingRoomViewModel.Option?,
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState
) {

    @Composable
    operator fun invoke(bottomSheet: BottomSheetScope) {
        DifficultyDialog(
            cancelType = contentState,
            option = sheetArgs,
            onDismiss = {
                scope.launch {
                    viewModel.collapse()
                }
            },
        )
    }
}
