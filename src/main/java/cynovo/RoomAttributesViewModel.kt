package cynovo

import Ga.NewRoomRegistrationRepositoryImpl
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.ConsumableEvent
import app.common.result.Result
import core.Resource as RoomResource
import kotlinx.coroutines.launch
import model.RoomFloor
import registration.MainViewModel
import resource.Resource
import room.model.RoomDetail

/** Written (it stands nowhere): the registration's attributes step as its form holds it. */
data class RoomAttributesState(
    val roomArea: Int? = null,
    val floor: RoomFloor? = null,
    val hasElevator: Boolean? = null,
    val foundations: List<Long>? = null,
    val capacity: Int? = null,
    val extraCapacity: Int? = null,
    val roomCount: Int? = null,
    val description: String? = null,
    val geographies: List<Long>? = null,
    val perspectives: List<Long>? = null,
)

/**
 * Written (it stands nowhere): the view model of the registration's attributes step
 * (`ir/cyvimex/bradador/attributes/RoomAttributesFragment`). Its state starts from the room that the shared
 * [MainViewModel] holds; [submit] saves the step through the registration's repository.
 */
class RoomAttributesViewModel(private val repository: NewRoomRegistrationRepositoryImpl? = null) : ViewModel() {
    lateinit var mainViewModel: MainViewModel

    val state = MediatorLiveData<RoomAttributesState?>()

    /** The state once there is one. */
    val uiState: LiveData<RoomAttributesState> = MediatorLiveData<RoomAttributesState>().apply {
        addSource(state) { if (it != null) value = it }
    }

    private val mutableSubmitResult = MutableLiveData<ConsumableEvent<Resource<Unit>>?>()
    val submitResult: LiveData<ConsumableEvent<Resource<Unit>>?> = mutableSubmitResult

    private var seededFromRoom = false

    /** Starts the form from the room once it has loaded; until then from an empty form. */
    fun onRegistrationChanged(room: RoomResource<RoomDetail>?) {
        val detail = room?.dataOrNull()
        if (state.value != null && (detail == null || seededFromRoom)) return
        seededFromRoom = detail != null
        state.value = RoomAttributesState(
            roomArea = detail?.area?.toInt(),
            capacity = detail?.personCapacity,
            extraCapacity = detail?.extraPersonCapacity,
            roomCount = detail?.bedRoom?.toInt(),
            description = detail?.description,
        )
    }

    fun onFoundationChecked(id: Long, checked: Boolean) = update { it.copy(foundations = it.foundations.toggle(id, checked)) }

    fun onGeographyChecked(id: Long, checked: Boolean) = update { it.copy(geographies = it.geographies.toggle(id, checked)) }

    fun onPerspectiveChecked(id: Long, checked: Boolean) = update { it.copy(perspectives = it.perspectives.toggle(id, checked)) }

    /** Saves the step (the room's description) for the shared view model's room. */
    fun submit() {
        val current = state.value ?: return
        val repository = repository ?: return
        mutableSubmitResult.value = ConsumableEvent(Resource.Loading())
        viewModelScope.launch {
            val result = repository.saveRoomAttributes(
                SaveRoomAttributesBody(roomId = mainViewModel.roomId, creationStep = "Attributes", description = current.description)
            )
            mutableSubmitResult.value = ConsumableEvent(
                when (result) {
                    is Result.Success -> Resource.Success(Unit)
                    is Result.Failure -> Resource.Failure(result.error)
                }
            )
        }
    }

    private fun update(change: (RoomAttributesState) -> RoomAttributesState) {
        state.value = state.value?.let(change)
    }

    private fun List<Long>?.toggle(id: Long, checked: Boolean): List<Long> =
        orEmpty().let { if (checked) (it - id) + id else it - id }
}
