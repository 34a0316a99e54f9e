/*
 * Sends the owner names, bank id, sheba number and card number from a BankCardInfo and updates
 * userBankAccountInfo from the result. On success it stores the returned account, closes the
 * add-account sheet and then reloads the account through fetchBankAccount. On failure it puts back
 * the account info the caller passed in and sends an Error effect.
 */
package app.card.screen

import app.bankcard.model.BankCardInfo
import app.common.result.Result
import app.common.result.Result2
import app.model.BankAccountEntity

internal suspend fun WalletV2ViewModel.submitBankCardInfoSuspend(
  bankCardInfo: BankCardInfo,
  state: Result2<BankAccountEntity?>,
) {
  // The parameter named state shadows the view model's state property, so this.state below is the
  // view model's holder and bare state is the passed-in earlier value.
  when (
    val getAddressResult =
        walletRepository.getAddressDetail(
            firstName = bankCardInfo.ownerName,
            lastName = bankCardInfo.ownerLastName,
            type = bankCardInfo.bank.id,
            shebaNumber = bankCardInfo.shebaNumber,
            state = null,
            bankId = bankCardInfo.cardNumber,
        )
  ) {
    is Result.Success -> {
      this.state.value =
          this.state.value.copy(
              userBankAccountInfo = Result2.Ok(getAddressResult.value),
          )
      events.send(
          WalletV2Effect.CloseAddBankAccountBottomSheet(),
      )
      // Runs only after the new account is in state and the close event has been sent.
      fetchBankAccount()
    }

    is Result.Failure -> {
      // Restores the account info that was shown before the submit
      this.state.value =
          this.state.value.copy(
              userBankAccountInfo = state,
          )
      events.send(WalletV2Effect.Error(getAddressResult.error))
    }
  }
}
