package app.bradador

import app.common.result.AppError
import ir.cyvimex.auth_v2.validation.PasswordError

/**
 * One-shot events of the room registration steps, sent from a step's view model to its screen.
 */
sealed class RoomRegistrationEvent {
    /** The step was saved; the screen moves on to the next step of this room. */
    data class NavigateToNextStep(val roomId: Long) : RoomRegistrationEvent()

    /** The step saved something and stays; [message] (a string resource, or none) is shown. */
    data class Success(val message: PasswordError?) : RoomRegistrationEvent()

    /** The step could not be saved or its input is invalid. */
    data class ShowError(val error: AppError) : RoomRegistrationEvent()
}
