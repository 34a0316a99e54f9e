package building.facilities

import app.common.result.AppError
import app.bradador.RoomRegistrationEvent

// Reports that the yard/garden description must not be empty.
internal suspend fun BuildingFacilitiesViewModel.saveRoomAttributesContinuation() {
    // Only a one-off ShowError event is sent; no view-model state changes here.
    events.send(
        RoomRegistrationEvent.ShowError(
            AppError.MessageError("توضیحات حیاط/باغ نمیتواند خالی باشد.")
        )
    )
}
