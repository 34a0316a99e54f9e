/*
 * Fetches late checkout prices for the room id read from uiState rather than from the navigation
 * arguments. The prices are marked Loading first and then replaced by Ok or by Error with the raw
 * error.
 */
package ir.cyvimex.roommanagement

import app.common.result.Result
import app.common.result.Result2

internal suspend fun RoomManagementViewModel.getLateCheckoutPricesCoroutine() {
  val state = state
  state.value = state.value.copy(lateCheckoutPrices = Result2.Loading())
  val roomId = uiState.value.roomId
  when (val res = repository.getLateCheckoutPrices(roomId)) {
    is Result.Success -> state.value = state.value.copy(
      lateCheckoutPrices = Result2.Ok(res.value)
    )

    is Result.Failure -> state.value = state.value.copy(
      lateCheckoutPrices = Result2.Error(res.error)
    )
  }
}
