package ir.cyvimex.bradador.specification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import Ga.NewRoomRegistrationRepositoryImpl
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.TimeOfDay
import core.Resource
import ir.cyvimex.app.R
import ir.cyvimex.bradador.domain.entity.City
import ir.cyvimex.bradador.domain.entity.HostRoomInfoEntity.RoomTypeEntity
import ir.cyvimex.bradador.domain.entity.Location
import ir.cyvimex.bradador.domain.entity.Province
import ir.cyvimex.new_room_registration.data.model.room_detail.RoomDetailDto
import kotlinx.coroutines.launch
import registration.MainViewModel
import room.model.RoomDetail

/** Written (it stands nowhere): the room's specifications as the step's form holds them. */
data class RoomSpecificationState(
    val name: String? = null,
    val roomType: RoomTypeEntity? = null,
    val province: Province? = null,
    val city: City? = null,
    val address: String? = null,
    val location: Location? = null,
    val minNights: Int? = null,
    val maxNights: Int? = null,
    val checkIn: TimeOfDay? = null,
    val checkOut: TimeOfDay? = null,
    val fullTimeReception: Boolean = false,
    val rentTypes: Set<Long>? = null,
)

/** Written: hands a change of the registration's room id to [viewModel]. */
class ViewModelCallback(private val viewModel: RoomSpecificationViewModel) : (Long?) -> Unit {
    override fun invoke(roomId: Long?) = viewModel.onRoomChanged(roomId)
}

/**
 * Written (it stands nowhere): the registration's specifications step: the form's state (filled
 * from the room when an existing one is edited), its save through the registration's API
 * (`SaveRoom`, the room id of a new room comes back) and the way back to the summary.
 */
class RoomSpecificationViewModel(private val repository: NewRoomRegistrationRepositoryImpl? = null) : ViewModel() {
    lateinit var mainViewModel: MainViewModel

    val state = MediatorLiveData(RoomSpecificationState())

    val specificationState: LiveData<RoomSpecificationState> = state

    private val mutableSaveResult = MutableLiveData<ConsumableEvent<Resource<Unit>>?>()
    val saveResult: LiveData<ConsumableEvent<Resource<Unit>>?> = mutableSaveResult

    /** Fills the form from the loaded room, once the room [roomId] is known. */
    fun onRoomChanged(roomId: Long?) {
        val room = mainViewModel.roomData.value?.dataOrNull() ?: return
        if (roomId == null || room.roomId != roomId) return
        state.value = room.toState(state.value ?: RoomSpecificationState())
    }

    fun save(
        name: String,
        rentTypes: Set<Long>?,
        address: String,
        fullTimeReception: Boolean,
        minNights: Int,
        maxNights: Int,
    ) {
        val repository = repository ?: return
        val form = state.value ?: RoomSpecificationState()
        val body = RoomDetailDto(
            roomId = mainViewModel.roomId.takeIf { it != -1L },
            roomName = name,
            roomTypeId = form.roomType?.id,
            rentType = rentTypes?.firstOrNull()?.toString(),
            stateId = form.province?.id,
            cityId = form.city?.id,
            address = address,
            latitude = form.location?.latitude,
            longitude = form.location?.longitude,
            checkIn = form.checkIn?.format(),
            checkOut = form.checkOut?.format(),
            fullTimeReception = fullTimeReception,
            minNights = minNights,
            maxNights = maxNights,
        )
        mutableSaveResult.value = ConsumableEvent(Resource.Loading())
        viewModelScope.launch {
            when (val result = repository.api.saveRoomDetail(body)) {
                is Result.Success -> {
                    result.value.roomId?.let { mainViewModel.roomId = it }
                    mutableSaveResult.value = ConsumableEvent(Resource.Success(Unit))
                    mainViewModel.loadRoom()
                }
                is Result.Failure -> mutableSaveResult.value = ConsumableEvent(Resource.Failure(result.error))
            }
        }
    }

    /** Goes back to the registration's summary, which lists the next steps. */
    fun nextStep() {
        mainViewModel.navigateToStep.value = ConsumableEvent(R.id.nav_graph_room_registration)
    }

    /** Written: observes the registration's room id for [callback]. */
    class StateObserver(private val callback: (Long?) -> Unit) : Observer<Long?> {
        override fun onChanged(value: Long?) = callback(value)
    }
}

private fun String?.toTimeOfDay(): TimeOfDay? {
    val parts = this?.split(":") ?: return null
    val hour = parts.getOrNull(0)?.toIntOrNull() ?: return null
    return TimeOfDay(hour, parts.getOrNull(1)?.toIntOrNull() ?: 0)
}

private fun RoomDetail.toState(current: RoomSpecificationState) = current.copy(
    name = roomName,
    address = address,
    minNights = minNights,
    maxNights = maxNights,
    checkIn = checkIn.toTimeOfDay(),
    checkOut = checkOut.toTimeOfDay(),
    fullTimeReception = fullTimeReception ?: false,
    rentTypes = rentType?.toLongOrNull()?.let { setOf(it) },
    location = if (latitude != null && longitude != null) Location(latitude, longitude) else current.location,
)
