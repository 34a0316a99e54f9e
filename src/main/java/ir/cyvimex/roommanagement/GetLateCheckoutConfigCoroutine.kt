/*
 * Fetches the late checkout config, a call that takes no room id. The config is set to Loading
 * before the call and is replaced by Ok or by Error with the raw error.
 */
package ir.cyvimex.roommanagement

import app.common.result.Result
import app.common.result.Result2

internal suspend fun RoomManagementViewModel.getLateCheckoutConfigCoroutine() {
  val state = state
  state.value = state.value.copy(
    lateCheckoutConfig = Result2.Loading(),
  )
  when (val res = repository.getLateCheckoutConfig()) {
    is Result.Success -> state.value = state.value.copy(
      lateCheckoutConfig = Result2.Ok(res.value),
    )

    is Result.Failure -> state.value = state.value.copy(
      lateCheckoutConfig = Result2.Error(res.error),
    )
  }
}
