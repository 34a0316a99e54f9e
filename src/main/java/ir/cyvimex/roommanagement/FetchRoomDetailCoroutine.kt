/*
 * Loads the detail of the room named in the navigation arguments. The state shows Loading first,
 * then either Ok with the detail or Error with the failure turned into a message.
 */
package ir.cyvimex.roommanagement

import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage

internal suspend fun RoomManagementViewModel.fetchRoomDetailCoroutine() {
  val state = state
  state.value = state.value.copy(roomDetail = Result2.Loading())
  val roomId = args.navArg.roomId
  when (val res = repository.fetchRoomDetail(roomId)) {
    is Result.Success -> state.value = state.value.copy(roomDetail = Result2.Ok(res.value))
    is Result.Failure -> state.value = state.value.copy(roomDetail = Result2.Error(res.error.toMessage(), 1))
  }
}
