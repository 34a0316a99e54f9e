/*
 * Opens a date-range dialog with prices read from the current BookingPreviewState. Dismissing it
 * collapses the swipeable sheet through a coroutine launched in the given scope.
 */
package prirodor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.datepicker.showDateRangeDialog
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PriceBottomSheet(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
    private val stateFlow: State<BookingPreviewState>
) {

    @Composable
    operator fun invoke() {
        showDateRangeDialog(
            price = stateFlow.value.candidatePrice.toInt(),
            mainPrice = stateFlow.value.candidateDiscounterPrice.toInt(),
            onDismiss = {
                scope.launch {
                    viewModel.collapse()
                }
            }
        )
    }
}
