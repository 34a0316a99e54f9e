/*
 * Fills a bottom sheet with the credit-increase dialog. The dialog gets the gateway list, the
 * increase-credit data and a loading flag taken from the deposit result. Its actions go to the
 * view model, and its close action collapses the sheet's swipe state.
 */
package app.card.screen

import androidx.compose.runtime.Composable
import app.common.result.Result2
import app.ui.credit.CreditInfoDialog
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WalletSheetContent(
    private val state: WalletV2State,
    private val viewModel: WalletV2ViewModel,
    private val sheetState: CoroutineScope,
    private val listState: SwipeableState
) : (BottomSheetScope) -> Unit {
    @Composable
    override fun invoke(scope: BottomSheetScope) {
        // Gateways that are missing fall back to an empty list. Close launches collapse on the
        // given coroutine scope because collapse suspends.
        CreditInfoDialog(
            state.gateways.getOrNull() ?: emptyList(),
            state.increaseCreditData,
            state.depositResult is Result2.Loading,
            {viewModel.gateways},
            viewModel::onPayment,
            { sheetState.launch { listState.collapse() } },
        )
    }

}
