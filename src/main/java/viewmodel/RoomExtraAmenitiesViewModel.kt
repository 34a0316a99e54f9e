/*
 * Holds the extra amenities step's form, fills it from the room's saved attributes, and saves all
 * picks as the room's attributes in one "ExtraAmenities" request. Heating and sport keep only
 * picked ids. The other six groups map each picked id to its description. onRoomChanged replaces
 * the whole form, each toggle copies one group through update, and submit flattens every group
 * into attributes and reports Loading, then Success or Failure, in submitResult.
 */
package viewmodel

import amenity.Amenity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import Ga.NewRoomRegistrationRepositoryImpl
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.room.SaveRoomArea
import core.Resource
import cynovo.SaveRoomAttributesBody
import kotlinx.coroutines.launch
import registration.MainViewModel
import room.model.RoomDetail

/**
 * Written (it stands nowhere): the extra amenities step's form: heating and sport are picked or not
 * (id sets); in the other groups a picked amenity holds its description (empty until the host
 * writes one).
 */
data class RoomExtraAmenitiesState(
    val heatingIds: Set<Long>? = emptySet(),
    val sportIds: Set<Long>? = emptySet(),
    val coolingDescriptions: Map<Long, String>? = emptyMap(),
    val cookingDescriptions: Map<Long, String>? = emptyMap(),
    val livingDescriptions: Map<Long, String>? = emptyMap(),
    val welfareDescriptions: Map<Long, String>? = emptyMap(),
    val securityDescriptions: Map<Long, String>? = emptyMap(),
    val foodDescriptions: Map<Long, String>? = emptyMap(),
)

/**
 * Written (it stands nowhere): the registration's extra amenities step: the picks of its form, the
 * room's saved amenities as the form's start, and the save of the picks as the room's attributes
 * through the registration's API (`saveRoomAttributes`, as the amenities step saves its own).
 */
class RoomExtraAmenitiesViewModel(private val repository: NewRoomRegistrationRepositoryImpl? = null) : ViewModel() {
    lateinit var mainViewModel: MainViewModel

    /**
     * Starts with an empty form rather than null, so toggles take effect even before any room has
     * loaded.
     */
    val mutableState = MediatorLiveData(RoomExtraAmenitiesState())
    val state: LiveData<RoomExtraAmenitiesState> = mutableState

    private val mutableSubmitResult = MutableLiveData<ConsumableEvent<Resource<Unit>>?>()
    val submitResult: LiveData<ConsumableEvent<Resource<Unit>>?> = mutableSubmitResult

    /** The loaded room's attributes that are this step's amenities start the form. */
    fun onRoomChanged(room: Resource<RoomDetail>?) {
        // Gathers every attribute from all of the room's areas as id to description. Ids that do
        // not parse as Long are dropped, and for a repeated id the last one wins.
        val saved = room?.dataOrNull()?.roomAreas.orEmpty().flatMap { it.cynoVo.orEmpty() }
            .mapNotNull { attribute -> attribute.attributeId?.toLongOrNull()?.let { it to attribute.description.orEmpty() } }
            .toMap()
        // A room with no usable saved attributes leaves the current form untouched, so picks
        // already made are kept.
        if (saved.isEmpty()) return
        // Keeps the saved ids that belong to one group. For example, with saved {5: "", 9: "gas"}
        // and 9 in the cooling group, coolingDescriptions becomes {9: "gas"}. Heating and sport
        // keep only the keys, so their descriptions are dropped.
        fun pick(group: List<Amenity>) = saved.filterKeys { id -> group.any { it.id == id } }
        mutableState.value = RoomExtraAmenitiesState(
            heatingIds = pick(amenity.AmenityGroups.heating).keys,
            sportIds = pick(amenity.AmenityGroups.sport).keys,
            coolingDescriptions = pick(amenity.AmenityGroups.cooling),
            cookingDescriptions = pick(amenity.AmenityGroups.cooking),
            livingDescriptions = pick(amenity.AmenityGroups.living),
            welfareDescriptions = pick(amenity.AmenityGroups.welfare),
            securityDescriptions = pick(amenity.AmenityGroups.security),
            foodDescriptions = pick(amenity.AmenityGroups.food),
        )
    }

    fun toggleHeating(amenity: Amenity, checked: Boolean) = update { it.copy(heatingIds = it.heatingIds.toggle(amenity.id, checked)) }

    fun toggleSport(id: Long, checked: Boolean) = update { it.copy(sportIds = it.sportIds.toggle(id, checked)) }

    fun toggleCooling(amenity: Amenity, checked: Boolean) = update { it.copy(coolingDescriptions = it.coolingDescriptions.toggle(amenity.id, checked)) }

    fun toggleCooking(amenity: Amenity, checked: Boolean) = update { it.copy(cookingDescriptions = it.cookingDescriptions.toggle(amenity.id, checked)) }

    fun toggleLiving(amenity: Amenity, checked: Boolean) = update { it.copy(livingDescriptions = it.livingDescriptions.toggle(amenity.id, checked)) }

    fun toggleWelfare(amenity: Amenity, checked: Boolean) = update { it.copy(welfareDescriptions = it.welfareDescriptions.toggle(amenity.id, checked)) }

    fun toggleSecurity(amenity: Amenity, checked: Boolean) = update { it.copy(securityDescriptions = it.securityDescriptions.toggle(amenity.id, checked)) }

    fun toggleFood(amenity: Amenity, checked: Boolean) = update { it.copy(foodDescriptions = it.foodDescriptions.toggle(amenity.id, checked)) }

    fun submit() {
        val current = mutableState.value ?: return
        val repository = repository ?: return
        // Heating and sport ids get an empty description. Each later map overrides earlier ones
        // for the same id, so an id picked in both sport and cooling with "split" ends up as
        // "split".
        val picked = (current.heatingIds.orEmpty() + current.sportIds.orEmpty()).associateWith { "" } +
            current.coolingDescriptions.orEmpty() + current.cookingDescriptions.orEmpty() + current.livingDescriptions.orEmpty() +
            current.welfareDescriptions.orEmpty() + current.securityDescriptions.orEmpty() + current.foodDescriptions.orEmpty()
        // Every picked amenity is sent with value "true", and an empty description is sent as null
        // instead of "".
        val attributes = picked.map { (id, description) ->
            SaveRoomArea.RoomAttribute(attributeId = id.toString(), value = "true", description = description.ifEmpty { null })
        }
        // mainViewModel must be assigned before submit, or this lateinit read throws.
        val roomId = mainViewModel.roomId
        // Loading is posted before the request starts, and the coroutine later replaces it with
        // the outcome.
        mutableSubmitResult.value = ConsumableEvent(Resource.Loading())
        viewModelScope.launch {
            val result = repository.saveRoomAttributes(
                SaveRoomAttributesBody(roomId, "ExtraAmenities", roomAreas = listOf(SaveRoomArea(roomId = roomId, cynoVo = attributes)))
            )
            mutableSubmitResult.value = ConsumableEvent(
                when (result) {
                    is Result.Success -> Resource.Success(Unit)
                    is Result.Failure -> Resource.Failure(result.error)
                }
            )
        }
    }

    /**
     * Does nothing while the form is null, so a change is never applied to a missing state.
     */
    private fun update(change: (RoomExtraAmenitiesState) -> RoomExtraAmenitiesState) {
        mutableState.value = mutableState.value?.let(change)
    }

    /**
     * Checking adds the id and unchecking removes it. Repeating either is harmless because sets
     * ignore duplicates and removing an absent id is a no-op.
     */
    private fun Set<Long>?.toggle(id: Long, checked: Boolean) = orEmpty().let { if (checked) it + id else it - id }

    /** A picked amenity keeps the description it had. */
    private fun Map<Long, String>?.toggle(id: Long, checked: Boolean) =
        orEmpty().let { if (checked) mapOf(id to it[id].orEmpty()) + it else it - id }
}
