package room.media2

import app.common.result.Result
import room.media.RoomMediaOrder
import app.bradador.BradaDorEvent
import app.upload.model.UploadItem
import kotlinx.coroutines.CoroutineScope

internal class SaveRoomCoroutine(private val viewModel: RoomMediaViewModel) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      // This snapshot is taken before the loading flag is set, and the order and the success event
      // use it.
      val roomState = viewModel.state.value
      viewModel.state.value = viewModel.state.value.copy(showLoading = true)
      // Only Uploaded items are indexed, so [other, A, B] gives A as MainImage and B as Gallery.
      val order = RoomMediaOrder(
         roomState.roomId ?: 0L,
         roomState.images
            .filterIsInstance<UploadItem.Uploaded>()
            .mapIndexed { index, image ->
               // The first uploaded image becomes the main image, the rest go to the gallery
               RoomMediaOrder.Item(image.id, if (index == 0) "MainImage" else "Gallery")
            }
      )
      val result = viewModel.saveMediaUseCase.repository.saveRoomMedia(order)
      // A result that is neither Success nor Failure sends no event.
      if (result is Result.Success) {
         viewModel.events.send(BradaDorEvent.MediaSaved(roomState.roomId ?: 0L))
      } else if (result is Result.Failure) {
         viewModel.events.send(BradaDorEvent.ShowError(result.error))
      }
      // Loading is cleared after either outcome, but not if the save or the send throws.
      viewModel.state.value = viewModel.state.value.copy(showLoading = false)
   }
}
