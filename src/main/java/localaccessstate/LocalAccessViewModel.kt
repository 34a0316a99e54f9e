/*
 * Keeps the local access step in one StateFlow that each method changes through update on a copy
 * of the state. The list starts empty and neither method adds or removes entries:
 * onDistanceSelected rewrites an existing one, and onSave only raises the save event and the
 * message flag.
 */
package localaccessstate

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import entity.RoomDetails
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import model.SaveSuccess

/**
 * Written (it stands nowhere): the local access step of the room registration (`bradador/v3`):
 * the nearby places with their distances; [onDistanceSelected] sets one, [onSave] completes the
 * step.
 */
data class LocalAccessState(
    val accesses: List<RoomDetails.LocalAccess> = emptyList(),
    val errorEvent: ConsumableEvent<AppError>? = null,
    val savedEvent: ConsumableEvent<SaveSuccess>? = null,
    val showSuccessMessage: Boolean = false,
)

class LocalAccessViewModel : ViewModel() {
    private val _state = MutableStateFlow(LocalAccessState())
    val state: StateFlow<LocalAccessState> = _state

    fun onDistanceSelected(access: RoomDetails.LocalAccess, isWalking: Boolean, distance: RoomDetails.Distance) =
        _state.update { state ->
            val changed = if (isWalking) access.copy(walkingDistance = distance) else access.copy(carDistance = distance)
            // Entries are matched by ==, so each entry equal to access is replaced, and a stale
            // access equal to none leaves the list unchanged; walking with UNDER_5_MINUTES turns
            // entry A into A with that walkingDistance, its carDistance kept.
            state.copy(accesses = state.accesses.map { if (it == access) changed else it })
        }

    fun onSave() = _state.update { it.copy(savedEvent = ConsumableEvent(SaveSuccess), showSuccessMessage = true) }
}

/** The distance's label. */
val RoomDetails.Distance.titleId: Int
    get() = when (this) {
        // The when has no else, so a Distance value added later stops this from compiling until it
        // gets a label.
        RoomDetails.Distance.UNDER_5_MINUTES -> R.string.s31_f4_distance_under_5
        RoomDetails.Distance.FROM_5_TO_15_MINUTES -> R.string.s31_f4_distance_5_to_15
        RoomDetails.Distance.FROM_15_TO_30_MINUTES -> R.string.s31_f4_distance_15_to_30
        RoomDetails.Distance.OVER_30_MINUTES -> R.string.s31_f4_distance_over_30
    }
