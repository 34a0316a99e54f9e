package app.roomtype.select

import app.common.result.AppError

/** What the room type step's saving reports to its screen. */
sealed class RoomTypeEvent {
    /** Saved: go on with room [roomId]. */
    data class NavigateToNextStep(val roomId: Long) : RoomTypeEvent()

    data class ShowError(val error: AppError) : RoomTypeEvent()
}
