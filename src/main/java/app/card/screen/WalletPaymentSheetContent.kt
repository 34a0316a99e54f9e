package app.card.screen

import androidx.compose.runtime.Composable
import app.common.result.Result2
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.withdrawal.WithdrawScreen
import app.theme.toIntSafe

class WalletPaymentSheetContent(
    private val state: WalletV2State,
    private val viewModel: WalletV2ViewModel,
    private val sheetState: CoroutineScope,
    private val listState: SwipeableState,
) : (BottomSheetScope) -> Unit {


    @Composable
    override fun invoke(scope: BottomSheetScope) {
        // Requires withdrawableBalance and loaded bank account info; either missing throws
        // NullPointerException. The loading flag is true only while withdrawResult is Loading.
        WithdrawScreen(
            withdrawableMoney = state.balance?.withdrawableBalance!!.toIntSafe(),
            state.withdrawMoneyData,
            state.withdrawResult is Result2.Loading,
            state.userBankAccountInfo.getOrNull()!!,
            onAmountChanged = {
                viewModel.onEvent(CardScreenEvent.WithdrawInfoChange(state.withdrawMoneyData.copy(amount = it.amount)))
            },
            onDismiss = {
                viewModel.onEvent(CardScreenEvent.Dismiss)
            },
            changeBottomSheetHeight = {
                sheetState.launch {
                    // Launched in sheetState's scope because collapse suspends.
                    listState.collapse()
                }
            },
        )

    }

}
