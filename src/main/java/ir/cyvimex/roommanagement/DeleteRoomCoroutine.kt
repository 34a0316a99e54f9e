/*
 * Deletes the room named in the navigation arguments through the repository. Success raises a
 * one-shot finish event with an empty payload, and failure raises a one-shot toast holding the
 * error as a message.
 */
package ir.cyvimex.roommanagement

import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.toMessage
import app.model.EmptySerializable

internal suspend fun RoomManagementViewModel.deleteRoomCoroutine() {
  val state = state
  val roomId = args.navArg.roomId
  when (val res = repository.deleteRoom(roomId)) {
    is Result.Success -> state.value = state.value.copy(
      finishEvent = ConsumableEvent(EmptySerializable())
    )

    is Result.Failure -> state.value = state.value.copy(
      toastMessage = ConsumableEvent(res.error.toMessage())
    )
  }
}
