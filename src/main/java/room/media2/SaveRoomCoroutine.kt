package room.media2

import app.common.result.Result
import room.media.RoomMediaOrder
import app.bradador.RoomRegistrationEvent
import app.upload.model.UploadItem
import kotlinx.coroutines.CoroutineScope
import Ga.setRoomMediaOrder

internal class SaveRoomCoroutine(private val viewModel: RoomMediaViewModel) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      // This snapshot is taken before the loading flag is set, and the order and the success event
      // use it.
      val roomState = viewModel.state.value
      viewModel.state.value = viewModel.state.value.copy(showLoading = true)
      // Only backend items are indexed, so [other, A, B] gives A as MainImage and B as Gallery.
      val order = RoomMediaOrder(
         roomState.roomId ?: 0L,
         roomState.images
            .filterIsInstance<UploadItem.BackendItem>()
            .mapIndexedTo(ArrayList()) { index, image ->
               // The first uploaded image becomes the main image, the rest go to the gallery
               RoomMediaOrder.Media(image.mediaId, if (index == 0) "MainImage" else "Gallery")
            }
      )
      val result = viewModel.roomRepository.repository.setRoomMediaOrder(order)
      // A result that is neither Success nor Failure sends no event.
      if (result is Result.Success) {
         viewModel._events.emit(RoomRegistrationEvent.NavigateToNextStep(roomState.roomId ?: 0L))
      } else if (result is Result.Failure) {
         viewModel._events.emit(RoomRegistrationEvent.ShowError(result.error))
      }
      // Loading is cleared after either outcome, but not if the save or the send throws.
      viewModel.state.value = viewModel.state.value.copy(showLoading = false)
   }
}
