/*
 * Emits a ShowError event with a fixed message error onto the given view model's event stream.
 */
package app.ui5

import app.common.result.AppError
import app.bradador.RoomRegistrationEvent

internal class ThrowInvalidDataError(private val viewModel: AttributeEditorViewModel) {
    suspend operator fun invoke() {
        viewModel.events.emit(RoomRegistrationEvent.ShowError(AppError.MessageError("مقادیر به درستی وارد نشده است.")))
    }
}
