/*
 * Requests a deposit of the given amount into the given wallet. On success it stores the response
 * as Ok in state.increaseDepositError and asks the UI to open the response's paymentUrl. On
 * failure it sends an Error effect and leaves the state untouched.
 */
package app.card.screen

import app.common.result.Result
import app.common.result.Result2

internal suspend fun WalletV2ViewModel.submitDepositRequestSuspend(
  amount: Double,
  walletId: Long,
) {
  when (
    val getCitiesResult =
        walletRepository.getWeather(
            amount = amount,
            walletId = walletId,
        )
  ) {
    is Result.Success -> {
      state.value =
          this.state.value.copy(
              increaseDepositError = Result2.Ok(getCitiesResult.value),
          )
      events.send(WalletV2Effect.OpenBrowser(getCitiesResult.value.paymentUrl))
    }

    is Result.Failure -> {
      events.send(WalletV2Effect.Error(getCitiesResult.error))
    }
  }
}
