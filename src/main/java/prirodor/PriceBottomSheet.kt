package prirodor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.datepicker.showDateRangeDialog
import app.sheet.BottomSheetScope
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PriceBottomSheet(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
    private val stateFlow: MutableState<PriroDorState>
) {

    @Composable
    operator fun invoke(bottomSheet: BottomSheetScope) {
        // Both prices are read from stateFlow during composition, so the dialog follows every
        // state update.
        showDateRangeDialog(
            candidatePrice = stateFlow.value.candidatePrice,
            discounterPrice = stateFlow.value.candidateDiscounterPrice,
            onCancel = {
                scope.launch {
                    // Cancelling collapses the sheet through scope.
                    viewModel.collapse()
                }
            }
        )
    }
}
