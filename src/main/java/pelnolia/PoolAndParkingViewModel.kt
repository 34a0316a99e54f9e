/*
 * Keeps the pool and parking screen state in a MutableStateFlow, changes it through onEvent
 * actions, and sends one-shot error events through a Channel exposed as uiEvents. Loading comes
 * through getRoomDetail or ProcessRoomDetailAttributes, which also set roomId. The submit actions
 * read that roomId, so one of those two must run first. Pool and parking submits check the form,
 * build a RoomArea with attribute rows and pass it to saveRoom, which runs SaveRoomAreaCoroutine.
 * Reset gathers the outside-parking flag and all pool and parking items into one
 * SavePoolAndParkingAttributes request for SaveRoomAreasCoroutine. DeleteRoomArea runs
 * DeleteRoomAreaAction. Each of these helpers receives this view model instance.
 */
package pelnolia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.AppError
import app.common.result.Result
import app.common.result.Result2
import app.domain.wrapper.RepositoryHolder
import app.room.poolparking.SavePoolAndParkingAttributes
import app.bradador.RoomRegistrationEvent
import Ga.NewRoomRegistrationRepositoryImpl
import holder2.ValueHolder
import holder2.RoomAreaSaveRepo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pelnolia.PoolAndParkingAction.DeleteRoomArea
import pelnolia.PoolAndParkingAction.ProcessRoomDetailAttributes
import pelnolia.PoolAndParkingAction.Refresh
import pelnolia.PoolAndParkingAction.SaveRoomArea
import pelnolia.PoolAndParkingAction.SetAllAttributes
import pelnolia.PoolAndParkingAction.SubmitParkingInfo
import pelnolia.PoolAndParkingAction.SubmitPoolInfo
import room.model.RoomArea
import room.model.RoomArea.RoomAttribute as Attribute
import ir.cyvimex.app.R
import ui.state.StateHolder

class PoolAndParkingViewModel(
    private val roomRepository: RepositoryHolder,
    internal val poolRepository: ValueHolder<NewRoomRegistrationRepositoryImpl>,
    internal val parkingRepository: RoomAreaSaveRepo,
    internal val navigationStore: StateHolder
) : ViewModel() {

    /**
     * Every update reads uiState.value and writes back a copy. Two writers that interleave across
     * a suspension can overwrite each other's fields.
     */
    val uiState: MutableStateFlow<PoolAndParkingState> = MutableStateFlow(PoolAndParkingState())



    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event. That is
     * why every send happens inside a launched coroutine. Through receiveAsFlow, each event
     * reaches only one collector.
     */
    internal val eventChannel = Channel<RoomRegistrationEvent>()

    val uiEvents: Flow<RoomRegistrationEvent> = eventChannel.receiveAsFlow()


    /**
     * Drops any attribute whose value and attributeValueId are both null or empty. For example,
     * value "" with attributeValueId null is dropped, while value "3" is kept. If cynoVo is null,
     * the mapped list stays null.
     */
    private fun toRoomPoolItem(item: RoomArea): SavePoolAndParkingAttributes.RoomArea {
        val roomId=item.roomId
        val cynoVo=item.cynoVo
            ?.filter { !(it.value.isNullOrEmpty() && it.attributeValueId.isNullOrEmpty()) }
            ?.map {
                SavePoolAndParkingAttributes.RoomAttribute(
                    it.id,
                    it.roomAreaId,
                    it.attributeId,
                    it.attributeValueId,
                    it.value
                )
            }
        return SavePoolAndParkingAttributes.RoomArea(roomId, item.roomAreaType, cynoVo)
    }

    /**
     * SetAllAttributes, ProcessRoomDetailAttributes, Refresh and Reset change state at once, on
     * the caller's thread. Submit and delete actions do their work in viewModelScope coroutines.
     */
    fun onEvent(action: PoolAndParkingAction) {
        when (action) {


            is SetAllAttributes -> {
                uiState.value = uiState.value.copy(allAttribute = action.allAttributes)
            }

            is ProcessRoomDetailAttributes -> {
                // roomId is set even when roomAreas is null. In that case the earlier roomAreas
                // and outside-parking values stay as they were.
                uiState.value = uiState.value.copy(roomId = action.roomDetail.roomId)
                action.roomDetail.roomAreas?.run {
                    val allAttr = this.flatMap { it.cynoVo ?: listOf() }
                    // Only the first HasOutsideParking attribute across all areas counts. Its
                    // value "1" turns the flag on. Any other value leaves the flag as it was and
                    // never sets it to false.
                    allAttr.firstOrNull { it.attributeId == "HasOutsideParking" }?.let {
                        if (it.value == "1")
                            uiState.value = uiState.value.copy(hasOutsideParking = true)
                    }

                    uiState.value =
                        uiState.value.copy(roomAreas = Result2.Ok(this))
                }
            }

            Refresh -> {
                val state = uiState.value
                // Refresh only flips hasOutsideParking; it loads nothing.
                uiState.value = state.copy(hasOutsideParking = !state.hasOutsideParking)
            }

            is SaveRoomArea -> {
                // saveRoom is called with no request here, so its coroutine starts and does
                // nothing.
                saveRoom()
            }

            is SubmitPoolInfo -> {
                viewModelScope.launch {
                    with(action.poolInfo) {
                        // The checks run in order: type, then temperature, then the two depths and
                        // width. The first one that fails sends the blank-field error and stops.
                        // Length and description are optional.
                        if (this.type.second.none { it.isChecked } ) {
                            eventChannel.send(
                                RoomRegistrationEvent.ShowError(AppError.ResourceError(R.string.validationError_Blank))
                            )
                            return@launch
                        } else if (this.temperature.second.none { it.isChecked }) {
                            eventChannel.send(
                                RoomRegistrationEvent.ShowError(AppError.ResourceError(R.string.validationError_Blank))
                            )
                            return@launch
                        }
                        else if (this.maxDepth.isEmpty()||this.minDepth.isEmpty()||this.width.isEmpty()) {
                            eventChannel.send(
                                RoomRegistrationEvent.ShowError(AppError.ResourceError(R.string.validationError_Blank))
                            )
                            return@launch
                        }

                        // Validation ensures a checked type and temperature exist. If several are
                        // checked, only the first one's id is stored.
                        val attributes: List<Attribute> =
                            listOf(
                                Attribute(null, "PoolType", attributeValueId = this.type.second.firstOrNull { it.isChecked }?.id.toString()),
                                Attribute(null, "PoolWaterTemperature", attributeValueId = this.temperature.second.firstOrNull { it.isChecked }?.id.toString()),
                                Attribute(null, "PoolMaximumDepth", value = this.maxDepth),
                                Attribute(null, "PoolMinimumDepth", value = this.minDepth),
                                Attribute(null, "PoolWidth", value = this.width),
                                Attribute(null, "PoolLength", value = this.length),
                                Attribute(null, "PoolDescription", value = this.description)
                            ).filter { !(it.value.isNullOrEmpty() && it.attributeValueId.isNullOrEmpty()) }

                        // roomId is read from state at this moment, so it reflects the last
                        // getRoomDetail or ProcessRoomDetailAttributes call.
                        val request = RoomArea(
                            this.id,
                            "Pool",
                            "Pool",
                            attributes,
                            uiState.value.roomId
                        )
                        saveRoom(request)
                    }
                }
            }

            is SubmitParkingInfo -> {
                viewModelScope.launch {
                    with(action.parkingInfo) {
                        // Parking needs only a checked type; the first checked option's id becomes
                        // ParkingType.
                        if (this.type.second.none { it.isChecked } ) {
                            eventChannel.send(
                                RoomRegistrationEvent.ShowError(AppError.ResourceError(R.string.validationError_Blank))
                            )
                            return@launch
                        }
                        val type=this.type.second.firstOrNull { it.isChecked }?.id.toString()
                        val attributeList = mutableListOf<Attribute>(
                            Attribute(id, "ParkingType", attributeValueId = type, roomAreaId = 0L),
                        )
                        // A flag gets an attribute with value "1" only when it is true. A false
                        // flag writes nothing.
                        if (this.isIntrusiveParking)
                        attributeList.add(Attribute(id, "IsIntrusiveParking", roomAreaId = 0L, value = "1"))
                        if(this.isSmallParking)
                        attributeList.add(Attribute(id, "IsSmallParking", roomAreaId = 0L, value = "1"))
                        // The description row is always added, even when empty, because parking
                        // has no filter like the pool one.
                        attributeList.add(Attribute(id, "ParkingDescription", roomAreaId = 0L, value = this.description))

                        val request = RoomArea(
                            this.id,
                            "Parking",
                            "Parking",
                            attributeList.toList(),
                            uiState.value.roomId
                        )
                        saveRoom(request)
                    }
                }
            }

            is DeleteRoomArea -> {
                viewModelScope.launch {
                    // The invoke runs inside this coroutine, so any suspension in it keeps
                    // viewModelScope's lifetime.
                    DeleteRoomAreaAction(this@PoolAndParkingViewModel, action.roomAreaId)()
                }
            }

            PoolAndParkingAction.Reset -> {
                // state is captured before showLoading is set, so the request below is built from
                // the earlier snapshot. This branch never clears showLoading again.
                val state = uiState.value
                uiState.value = uiState.value.copy(showLoading = true)
                val roomAreaList= mutableListOf<SavePoolAndParkingAttributes.RoomArea>()
                with(state){
                    val roomID=this.roomId
                    if(this.hasOutsideParking){
                        // The attribute id is looked up by name in allAttribute, so
                        // SetAllAttributes must have filled that list before Reset.
                        val outsideParkingAttributeId= this.allAttribute.firstOrNull { it.attributeName=="HasOutsideParking" }?.attributeId.toString()
                        roomAreaList.add(
                            SavePoolAndParkingAttributes.RoomArea(
                                roomAreaType = "Self",
                                roomId = roomID?:0,
                                cynoVo = listOf(
                                    SavePoolAndParkingAttributes.RoomAttribute(
                                        id = 0,
                                        roomAreaId = 0,
                                        attributeId = outsideParkingAttributeId,
                                        attributeValueId = null,
                                        value = "1"
                                    )
                                )
                            )
                        )
                    }

                    // Pool items come first and parking items after. Both pass through
                    // toRoomPoolItem, so their empty attributes are removed.
                    roomAreaList.addAll(this.poolItems.toList().map { toRoomPoolItem(it) })
                    roomAreaList.addAll(this.parkingItems.toList().map { toRoomPoolItem(it) })
                }
                val request = SavePoolAndParkingAttributes(state.roomId ?: 0, roomAreas = roomAreaList.toList())
                viewModelScope.launch {
                    SaveRoomAreasCoroutine(this@PoolAndParkingViewModel, request).run()
                }
            }

        }
    }

    fun getRoomDetail(roomId: Long) {
        viewModelScope.launch {
            // roomId is stored before the fetch, so submits made while loading already use the new
            // id.
            uiState.value = uiState.value.copy(roomId = roomId)
            val result = roomRepository.repository.getRoomDetail(roomId)
            if (result is Result.Success) {
                // A success with null roomAreas becomes Ok of an empty list. A failure stores the
                // error in state and also sends it as an event.
                uiState.value = uiState.value.copy(
                    roomAreas = Result2.Ok(result.value.roomAreas ?: emptyList())
                )
            } else if (result is Result.Failure) {
                uiState.value = uiState.value.copy(roomAreas = Result2.Error(result.error))
                eventChannel.send(RoomRegistrationEvent.ShowError(result.error))
            }
        }
    }

    /**
     * Submit branches call this from inside their own coroutine, so each save starts a second,
     * separate coroutine. A null request launches a coroutine that does nothing.
     */
    fun saveRoom(request: RoomArea? = null) {
        viewModelScope.launch {
            request?.let { SaveRoomAreaCoroutine(this@PoolAndParkingViewModel, it)() }
        }
    }

}
