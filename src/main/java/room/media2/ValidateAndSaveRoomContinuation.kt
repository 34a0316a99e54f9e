/*
 * Checks the selected images in a fixed order and either emits one error event or starts the save.
 * The checks run on count, then on pending local items, then on any local item, and the first
 * match wins. For example, 9 images give only the count error even if some are still local. Twelve
 * images with one pending local item give the second error, and twelve local items with none
 * pending give the final error.
 */
package room.media2

import androidx.lifecycle.viewModelScope
import app.common.result.AppError
import app.bradador.RoomRegistrationEvent
import app.upload.model.hasLocalItem
import app.upload.model.hasPendingLocalItem
import kotlinx.coroutines.launch

class ValidateAndSaveRoomContinuation(private val viewModel: RoomMediaViewModel) {
    /**
     * Must run in a coroutine because the error branches call the suspending emit on _events.
     */
    suspend operator fun invoke() {
        when {
            // This step needs at least 10 images of the place.
            viewModel.state.value.images.size < 10 -> viewModel._events.emit(
                RoomRegistrationEvent.ShowError(
                    AppError.MessageError("\u0628\u0631\u0627\u06cc \u062b\u0628\u062a \u0627\u06cc\u0646 \u0645\u0631\u062d\u0644\u0647 \u062d\u062f\u0627\u0642\u0644 10 \u0639\u06a9\u0633 \u0628\u0627\u06cc\u062f \u0627\u0632 \u0627\u0642\u0627\u0645\u062a\u06af\u0627\u0647 \u0627\u0636\u0627\u0641\u0647 \u06a9\u0646\u06cc\u062f.")
                )
            )

            // Reached only with 10 or more images, and checked before the general local-item test
            // so pending items get their own message.
            viewModel.state.value.images.hasPendingLocalItem() -> viewModel._events.emit(
                RoomRegistrationEvent.ShowError(
                    AppError.MessageError("\u0633\u0627\u06cc\u0632 \u0628\u0631\u062e\u06cc \u0627\u0632 \u062a\u0635\u0627\u0648\u06cc\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0645\u0646\u0627\u0633\u0628 \u0646\u06cc\u0633\u062a.")
                )
            )

            // Saves only when every image is a backend item; any other case gets the final error. The
            // launch runs in viewModelScope, so invoke returns without waiting for saveRoom.
            !viewModel.state.value.images.hasLocalItem() -> viewModel.viewModelScope.launch {
                viewModel.saveRoom()
            }

            else -> viewModel._events.emit(
                RoomRegistrationEvent.ShowError(
                    AppError.MessageError("\u0628\u0631\u0627\u06cc \u062b\u0628\u062a \u0627\u06cc\u0646 \u0645\u0631\u062d\u0644\u0647 \u0628\u0627\u06cc\u062f \u062a\u0645\u0627\u0645\u06cc \u062a\u0635\u0627\u0648\u06cc\u0631 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0622\u067e\u0644\u0648\u062f \u0634\u0648\u0646\u062f.")
                )
            )
        }
    }
}
