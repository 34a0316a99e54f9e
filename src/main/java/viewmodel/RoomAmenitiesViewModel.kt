package viewmodel

import Ga.NewRoomRegistrationRepositoryImpl
import amenity.Amenity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.room.SaveRoomArea
import core.Resource
import cynovo.SaveRoomAttributesBody
import kotlinx.coroutines.launch
import registration.MainViewModel

/**
 * Written (it stands nowhere): the registration's amenities step as its form holds it: each
 * sleeping amenity's count, each picked toilet with its description, the picked baths.
 */
data class RoomAmenitiesState(
    val sleepAmenities: Map<Long, Int>? = null,
    val toiletIds: Map<Long, String>? = null,
    val bathAmenities: List<Long>? = null,
)

/** Written: the registration as the amenities step starts from it. */
data class RegistrationAmenities(val extraAmenities: RoomAmenitiesState?)

/** The registration's state for the amenities step: an empty form once the room is known. */
val MainViewModel.state: LiveData<RegistrationAmenities?>
    get() = roomData.map { RegistrationAmenities(RoomAmenitiesState(emptyMap(), emptyMap(), emptyList())) }

/**
 * Written (it stands nowhere): the view model of the registration's amenities step
 * (`ir/cyvimex/bradador/amenities/RoomAmenitiesFragment`); [submit] saves the picks as the room's
 * own area's attributes through the registration's repository.
 */
class RoomAmenitiesViewModel(private val repository: NewRoomRegistrationRepositoryImpl? = null) : ViewModel() {
    lateinit var registrationViewModel: MainViewModel

    val mutableState = MediatorLiveData<RoomAmenitiesState?>()
    /** The state once there is one. */
    val state: LiveData<RoomAmenitiesState> = MediatorLiveData<RoomAmenitiesState>().apply {
        addSource(mutableState) { if (it != null) value = it }
    }

    private val mutableSubmitEvent = MutableLiveData<ConsumableEvent<Resource<Unit>>?>()
    val submitEvent: LiveData<ConsumableEvent<Resource<Unit>>?> = mutableSubmitEvent

    fun onSleepingCountChanged(amenity: Amenity, count: Int) = update {
        it.copy(sleepAmenities = it.sleepAmenities.orEmpty() + (amenity.id to count))
    }

    /** A picked toilet keeps the description it has; an unpicked one loses it. */
    fun onToiletCheckedChanged(amenity: Amenity, checked: Boolean) = update {
        val toilets = it.toiletIds.orEmpty()
        it.copy(toiletIds = if (checked) mapOf(amenity.id to toilets[amenity.id].orEmpty()) + toilets else toilets - amenity.id)
    }

    fun onBathCheckedChanged(amenity: Amenity, checked: Boolean) = update {
        val baths = it.bathAmenities.orEmpty() - amenity.id
        it.copy(bathAmenities = if (checked) baths + amenity.id else baths)
    }

    fun submit() {
        val current = mutableState.value ?: return
        val repository = repository ?: return
        val attributes = current.sleepAmenities.orEmpty().filterValues { it > 0 }.map { (id, count) ->
            SaveRoomArea.RoomAttribute(attributeId = id.toString(), value = count.toString())
        } + current.toiletIds.orEmpty().map { (id, description) ->
            SaveRoomArea.RoomAttribute(attributeId = id.toString(), value = "true", description = description)
        } + current.bathAmenities.orEmpty().map { SaveRoomArea.RoomAttribute(attributeId = it.toString(), value = "true") }
        val roomId = registrationViewModel.roomId
        mutableSubmitEvent.value = ConsumableEvent(Resource.Loading())
        viewModelScope.launch {
            val result = repository.saveRoomAttributes(
                SaveRoomAttributesBody(roomId, "Amenities", roomAreas = listOf(SaveRoomArea(roomId = roomId, cynoVo = attributes)))
            )
            mutableSubmitEvent.value = ConsumableEvent(
                when (result) {
                    is Result.Success -> Resource.Success(Unit)
                    is Result.Failure -> Resource.Failure(result.error)
                }
            )
        }
    }

    private fun update(change: (RoomAmenitiesState) -> RoomAmenitiesState) {
        mutableState.value = mutableState.value?.let(change)
    }
}
