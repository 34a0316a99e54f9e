/*
 * Sends a withdrawal of the typed amount to the wallet repository and stores the result in the
 * view model's state. On success it also clears the form, reloads the screen data and emits the
 * effect that closes the withdraw sheet.
 */
package app.card.screen

import Q.A4_2
import app.bankcard.model.WithdrawMoney
import app.common.result.Result
import app.common.result.Result2
import app.theme.toPriceOrNull

internal class SubmitWithdrawCoroutine(
    private val viewModel: WalletV2ViewModel,
    private val amountText: String
) {
    suspend operator fun invoke() {
        // Both guards return before any state change, so no error shows when getOrNull yields null
        // or the amount text does not parse.
        val ubai = viewModel.uiState.value.userBankAccountInfo.getOrNull() ?: return
        val price = amountText.toPriceOrNull() ?: return
        // The parsed price is converted to the numeric amount the repository expects
        val amount = A4_2.b(price.value)

        when (val result = viewModel.walletRepository.withdraw(amount, ubai.accountId)) {
            is Result.Success -> {
                viewModel.state.value = viewModel.state.value.copy(
                    withdrawMoneyData = WithdrawMoney(null, null),
                    withdrawResult = Result2.Ok(result.value)
                )
                viewModel.loadInitialData()
                viewModel.events.send(WalletV2Effect.CloseWithdrawMoneyBottomSheet())
            }
            is Result.Failure -> {
                // Failure only records the error; the sheet stays open with the entered amount
                // kept.
                viewModel.state.value = viewModel.state.value.copy(
                    withdrawResult = Result2.Error(result.error)
                )
            }
        }
    }
}
