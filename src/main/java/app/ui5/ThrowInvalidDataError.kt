package app.ui5

import app.common.result.AppError
import app.bradador.BradaDorEvent

internal class ThrowInvalidDataError(private val viewModel: AttributeEditorViewModel) {
    /**
     * Emits an error event instead of throwing, so the caller carries on.
     */
    suspend operator fun invoke() {
        viewModel.events.emit(BradaDorEvent.ShowError(AppError.MessageError("مقادیر به درستی وارد نشده است.")))
    }
}
