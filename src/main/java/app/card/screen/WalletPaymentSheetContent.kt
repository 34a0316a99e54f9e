package app.card.screen

import androidx.compose.runtime.Composable
import app.common.result.Result2
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.withdrawal.WithdrawContent
import app.theme.toIntSafe

/**
 * The withdraw sheet's content: the withdraw form over the wallet's view model. Its submit sends
 * Dismiss (the view model's withdraw request), its close collapses the sheet.
 */
class WalletPaymentSheetContent(
    private val state: WalletV2State,
    private val viewModel: WalletViewModel,
    private val sheetState: CoroutineScope,
    private val listState: SwipeableState,
) {


    @Composable
    operator fun invoke() {
        // Requires withdrawableBalance and loaded bank account info; either missing throws
        // NullPointerException. The loading flag is true only while withdrawResult is Loading.
        WithdrawContent(
            withdrawableMoney = toIntSafe(state.balance?.withdrawableBalance!!),
            state.withdrawMoneyData,
            state.withdrawResult is Result2.Loading,
            state.userBankAccountInfo.getOrNull()!!,
            onAmountChange = {
                viewModel.onEvent(CardScreenEvent.WithdrawInfoChange(state.withdrawMoneyData.copy(amount = it.amount)))
            },
            onSubmit = {
                viewModel.onEvent(CardScreenEvent.Dismiss)
            },
            onDismiss = {
                sheetState.launch {
                    // Launched in sheetState's scope because collapse suspends.
                    listState.collapse()
                }
            },
        )

    }

}
