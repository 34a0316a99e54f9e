package locationstate

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize
import model.SaveSuccess
import org.osmdroid.util.GeoPoint

/** Written (it stands nowhere): the point that the map picker hands back to the location step. */
@Parcelize
data class SelectedLocation(val geoPoint: GeoPoint) : Parcelable

/**
 * Written (it stands nowhere): the location step of the room registration (`bradador/v3`): the
 * room's point on the map, as the map picker chose it; [onSave] completes the step.
 */
data class LocationState(
    val geoPoint: GeoPoint? = null,
    val isLocationChanged: Boolean = false,
    val errorEvent: ConsumableEvent<AppError>? = null,
    val savedEvent: ConsumableEvent<SaveSuccess>? = null,
    val showSuccessMessage: Boolean = false,
)

class LocationViewModel : ViewModel() {
    val mutableState = MutableStateFlow(LocationState())
    val state: StateFlow<LocationState> = mutableState

    fun onSave() = mutableState.update { it.copy(savedEvent = ConsumableEvent(SaveSuccess), showSuccessMessage = true) }
}
