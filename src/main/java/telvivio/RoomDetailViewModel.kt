/*
 * Holds the amenities-step state for one room and changes it only through onEvent.
 * SetAllAttributes must arrive before ProcessRoomDetailAttributes, because the checkbox list is
 * built by filtering the stored allAttributes; with none stored, the list comes out empty. Toggle
 * and description events rewrite items matched by itemId. SubmitAmenities turns the checked items
 * into a save request sent to the repository on viewModelScope.
 */
package telvivio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result2
import app.itemmodels.CheckBoxItemDataModel
import app.room.SaveRoomArea
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import repository.RoomLocalRepository
import cynovo.SaveRoomAttributesBody

class RoomDetailViewModel(
    private val repository: RoomLocalRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(AmenitiesStepState())
    private val _events = Channel<RoomDetailEvent>()
    val uiState = _state.asStateFlow()

    fun onEvent(event: RoomDetailEvent) {
        when (event) {
            is RoomDetailEvent.ProcessRoomDetailAttributes -> {
                val roomDetail = event.roomDetail
                // The roomId is stored before the null check below, so it is kept even when
                // roomAreas is null and the branch returns early.
                val state = _state.value.copy(roomId = roomDetail.roomId)
                _state.value = state

                val listRoomArea = roomDetail.roomAreas ?: return

                val attributesKeyList = listOf(
                    "HasFreeWiFi",
                    "IsSuitableForDisables",
                    "HasBarbecue",
                    "HasGrillAppliance",
                    "HasLaundry",
                    "HasDrySauna",
                    "HasSteamSauna",
                    "HasJacuzzi",
                    "HasJacuzziTub",
                    "HasFreeBreakFast",
                    "HasBreakFastWithCost",
                    "HasFreeLunch",
                    "HasLunchWithCost",
                    "HasFreeDinner",
                    "HasDinnerWithCost",
                )

                // Only the area whose roomAreaType is "Self" supplies saved values; if none
                // matches, listAttributes is null and every item starts unchecked with an empty
                // description.
                val listAttributes = listRoomArea.find { it.roomAreaType == "Self" }
                    ?.cynoVo?.filter { it.attributeId in attributesKeyList }

                // Example: if allAttributes holds HasLaundry and the Self area has attributeId
                // HasLaundry with description X, that item is checked with description X. A key
                // that is absent from the area stays unchecked with an empty description.
                val attrs = _state.value.allAttributes.filter { (it.attributeName in attributesKeyList) }
                    .map {
                        CheckBoxItemDataModel(
                            title = it.name ?: "",
                            itemId = it.id ?: 0L,
                            attributeName = it.attributeName,
                            isChecked = listAttributes?.find { oneA ->
                                oneA.attributeId == it.attributeName
                            } != null,
                            description = listAttributes?.find { oneA ->
                                oneA.attributeId == it.attributeName
                            }?.description ?: "",
                            attributeValueName = " توضیحات ${it.name}",
                        )
                    }
                val state1 = _state.value.copy(roomAreas = Result2.Ok(listRoomArea), attrs = attrs)
                _state.value = state1
            }

            is RoomDetailEvent.ToggleCheckbox -> {
                val old = _state.value.attrs
                val updatedItems = old.map { item ->
                    if (item.itemId == event.itemId) {
                        // Flips only the matching items; an unknown itemId leaves the list
                        // unchanged, and duplicate ids all flip.
                        item.copy(isChecked = !item.isChecked)
                    } else {
                        item
                    }
                }
                val state = _state.value.copy(attrs = updatedItems)
                _state.value = state
            }

            RoomDetailEvent.SubmitAmenities -> {
                val state = _state.value
                // Loading is shown before the request is built, and state is the snapshot read
                // just above, so the items submitted are those present at this moment.
                _state.value = state.copy(showLoading = true)

                val amenitiesSelected = state.attrs
                    .filter { it.isChecked }
                val roomAttribute = mutableListOf<SaveRoomArea.Attribute>()

                for (one in amenitiesSelected) {
                    val id = one.attributeName ?: ""

                    // A checked item is sent only if its attributeName is found in allAttributes;
                    // otherwise it is dropped without notice.
                    val selectedDesc = _state.value.allAttributes.find {
                        it.attributeName == id
                    }

                    if (selectedDesc != null) {
                        // Each sent attribute carries value "1"; unchecked items are left out of
                        // the request rather than sent with another value.
                        roomAttribute.add(
                            SaveRoomArea.Attribute(
                                attributeId = one.attributeName,
                                attributeType = null,
                                description = one.description,
                                value = "1",
                            ),
                        )
                    }
                }

                // A missing roomId is sent as 0L in both the area and the request body.
                val roomArea = SaveRoomArea(
                    areaId = null,
                    roomId = state.roomId ?: 0L,
                    attributes = roomAttribute,
                )
                val saveRoomAttributesOperationsBody = SaveRoomAttributesBody(
                    roomId = state.roomId ?: 0L,
                    creationStep = "Amenity",
                    roomAreas = listOf(roomArea),
                )
                // The finally block clears the loading flag whether the save returns, throws or is
                // cancelled; the result of saveRoomAttributes is not read.
                viewModelScope.launch {
                    try {
                        repository.saveRoomAttributes(saveRoomAttributesOperationsBody)
                    } finally {
                        _state.value = _state.value.copy(showLoading = false)
                    }
                }
            }

            is RoomDetailEvent.UpdateItemDescription -> {
                val old = _state.value.attrs
                val updatedItems = old.map { item ->
                    if (item.itemId == event.item.itemId) {
                        // Replaces the whole matching item with event.item, so every field,
                        // including isChecked, comes from the caller.
                        event.item
                    } else {
                        item
                    }
                }
                val state = _state.value.copy(attrs = updatedItems)
                _state.value = state
            }

            is RoomDetailEvent.SetAllAttributes -> {
                // Only stores the list; the existing attrs are not rebuilt until the next
                // ProcessRoomDetailAttributes.
                _state.value = _state.value.copy(allAttributes = event.allAttributes)
            }
        }
    }

}
