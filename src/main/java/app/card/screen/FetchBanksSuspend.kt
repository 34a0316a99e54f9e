/*
 * Loads the bank list from walletRepository.getRoomTypes and writes it into the screen state's
 * banks field as Result2.Ok or Result2.Error, leaving the other state fields unchanged through
 * copy.
 */
package app.card.screen

import app.common.result.Result
import app.common.result.Result2

internal suspend fun WalletV2ViewModel.fetchBanksSuspend() {
  when (val bankInfoEntityResult = walletRepository.getRoomTypes()) {
    is Result.Success -> {
      state.value =
          state.value.copy(
              banks =
                  Result2.Ok(
                      bankInfoEntityResult.value,
                  ),
          )
    }

    is Result.Failure -> {
      // On failure only the state changes; no Error effect is sent, unlike the gateway fetch.
      state.value =
          state.value.copy(
              banks =
                  Result2.Error(
                      bankInfoEntityResult.error,
                  ),
          )
    }
  }
}
