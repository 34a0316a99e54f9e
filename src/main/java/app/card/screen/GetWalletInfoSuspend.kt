/*
 * Loads the wallet balance via getAmenities into state.balance; on failure the balance is left as
 * it was and the error goes into state.error wrapped in a ConsumableEvent.
 */
package app.card.screen

import app.common.result.ConsumableEvent
import app.common.result.Result

internal suspend fun WalletV2ViewModel.getWalletInfoSuspend() {
  when (val walletInfoResult = walletRepository.getAmenities()) {
    is Result.Success -> {
      state.value =
          state.value.copy(
              balance = walletInfoResult.value,
          )
    }

    is Result.Failure -> {
      state.value =
          state.value.copy(
              error = ConsumableEvent(walletInfoResult.error),
          )
    }
  }
}
