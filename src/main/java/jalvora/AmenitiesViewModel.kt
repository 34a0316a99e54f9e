/*
 * Drives an amenities checklist through one onEvent entry point that replaces an immutable state
 * snapshot held in a StateFlow. The catalogue must be set first, because row building filters it
 * against a fixed key list and marks rows checked from the room's "Self" area. Toggle and
 * description actions edit rows by attributeValueId, and Reset saves the checked rows and reports
 * the outcome as a one-shot navigation or error event.
 */
package jalvora

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.itemmodels.CheckBoxItemDataModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.bradador.RoomRegistrationEvent
import cynovo.SaveRoomAttributesBody
import result.Result
import app.common.result.Result2
import app.room.SaveRoomArea
import ui.state.StateHolder

class AmenitiesViewModel(private val repository: StateHolder ) : ViewModel() {

    /**
     * Every update writes a whole new copy, so collectors always see complete snapshots.
     */
    val uiState = MutableStateFlow(HouseholdRecreationalAmenitiesState())


    /**
     * A default Channel() is rendezvous, so send suspends until a collector takes the event, and
     * receiveAsFlow gives each event to one collector.
     */
    private val _events = Channel<RoomRegistrationEvent>()
    val events: Flow<RoomRegistrationEvent> = _events.receiveAsFlow()


    fun onEvent(event: RoomDetailAction) {
        when (event) {
            is RoomDetailAction.SetAllAttributes -> {
                uiState.value = uiState.value.copy(
                    allAttribute = event.allAttributes
                )
            }
            is RoomDetailAction.ProcessRoomDetailAttributes -> {
                val currentState = uiState.value

                val roomDetail = event.roomDetail

                // roomId is stored even when roomAreas is null; in that case rows and roomAreas
                // keep their earlier values.
                uiState.value = currentState.copy(
                    roomId = roomDetail.roomId
                )

                val roomAreas = roomDetail.roomAreas
                if (roomAreas != null) {
                    val selfAttributes = listOf<String>("HasGYM","HasChildToys","HasBilliard","HasFoosball","HasAirHockey",
                        "HasPingPong", "HasGameConsole", "HasBoardGames","HasBasketBall", "HasVolleyball",
                        "HasFootball", "HasTennis","HasGolf")
                    // Recreational attributes already set on the room's "Self" area
                    val selfAttributesMap = roomAreas.
                    firstOrNull { it.roomAreaType == "Self" }?.
                    cynoVo?.
                    filter { it.attributeId in selfAttributes }

                    // Reads the catalogue from SetAllAttributes; if that action has not run yet,
                    // attrs becomes empty.
                    val filterAttributes = uiState.value.allAttribute.
                    filter { it.attributeName in selfAttributes }

                    // Each catalogue entry becomes one row; a HasGolf entry matched by a Self item
                    // with attributeId HasGolf is checked and takes its description, while an
                    // unmatched entry is unchecked with an empty description.
                    val attributes = filterAttributes
                        .map { allAtt ->
                            val att = selfAttributesMap?.firstOrNull { it.attributeId == allAtt.attributeName }
                            CheckBoxItemDataModel(
                                text = allAtt.name ?: "",
                                attributeValueId = allAtt.attributeId ?: 0,
                                 attributeValueName = allAtt.attributeName,
                                isChecked = att != null,
                                description = att?.description ?: "",
                                hint = " توضیحات ${allAtt.name}"
                            )
                        }

                    uiState.value = uiState.value.copy(
                        roomAreas = Result2.Ok(data = roomAreas!!),
                        attrs = attributes
                    )
                }
            }
            is RoomDetailAction.ToggleCheckbox -> {
                // Null catalogue ids were mapped to 0, so all such rows share id 0 and flip
                // together.
                val updatedItems = uiState.value.attrs.map {
                    if (it.attributeValueId == event.itemId) it.copy(isChecked = !it.isChecked) else it
                }
                uiState.value = uiState.value.copy(attrs = updatedItems)
            }
            is RoomDetailAction.UpdateItemDescription -> {
                val updatedItems = uiState.value.attrs.map {
                    if (it.attributeValueId == event.item.attributeValueId) (event.item) else it
                }
                uiState.value = uiState.value.copy(attrs = updatedItems)
            }

            RoomDetailAction.Reset ->{
                // Snapshot taken before the loading flag is set; attrs and roomId for the request
                // come from it.
                val currentState = uiState.value
                uiState.value = uiState.value.copy(
                    showLoading = true
                )

                val attributes = mutableListOf<SaveRoomArea.RoomAttribute>()
                // Only checked rows whose attributeValueName is still in the catalogue are sent;
                // map is used just to fill attributes, with the description sent as attributeUnit
                // and the value always "1".
                currentState.attrs.
                filter { it.isChecked }.
                map { it ->
                    if (uiState.value.allAttribute.any{ selfatt -> selfatt.attributeName == (it.attributeValueName ?: "") }) {
                        attributes.add(
                            SaveRoomArea.RoomAttribute(
                                attributeId = it.attributeValueName,
                                attributeUnit = it.description,
                                attributeValueName = "1"
                            )
                        )
                    }
                }


                // A missing roomId is sent as 0, and every attribute goes into one area with no
                // areaId.
                val data = SaveRoomAttributesBody(
                    roomId = currentState.roomId ?: 0L,
                    creationStep = "Entertainment",
                    roomAreas = listOf(
                        SaveRoomArea(
                            areaId = null,
                            roomId = currentState.roomId ?: 0L,
                            attributes = attributes
                        )
                    )
                )
                // Runs in viewModelScope, so the save is cancelled if the ViewModel is cleared;
                // showLoading is cleared on both outcomes before the event is sent.
                viewModelScope.launch {
                    val response = repository.state.saveRoomAttributes(data)
                    when (response) {
                        is Result.Success -> {
                            uiState.value = uiState.value.copy(
                                showLoading = false,
                            )
                            val roomId = uiState.value.roomId
                            _events.send(RoomRegistrationEvent.NavigateToNextStep(roomId = roomId ?: 0L))
                        }
                        is Result.Failure -> {
                            uiState.value = uiState.value.copy(
                                showLoading = false
                            )
                            _events.send(RoomRegistrationEvent.ShowError(response.error))
                        }
                    }
                }
            }
            else ->{}
        }
    }
}
