/*
 * Keeps the kitchen screen state in one StateFlow that changes only through handleEvent, where
 * each branch replaces uiState.value with a modified copy. SetAllAttributes loads the attribute
 * catalogue. ProcessRoomDetailAttributes matches the room's saved Self-area attributes against
 * that catalogue to build the checklist, and the toggle and description events then edit it.
 * Submit turns the checked items and the public-kitchen flag into a save request that runs through
 * dataSource on viewModelScope.
 */
package torlatix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.itemmodels.CheckBoxItemDataModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import result.Result
import app.room.SaveRoomArea
import cynovo.SaveRoomAttributesBody
import ui.state.StateHolder

class KitchenViewModel(
    val dataSource: StateHolder
) : ViewModel() {
    /**
     * StateFlow drops values equal to the current one, so collectors see only copies that actually
     * differ.
     */
    val uiState: MutableStateFlow<KitchenFacilitiesState> = MutableStateFlow(KitchenFacilitiesState())
    /**
     * A default Channel has no buffer, so a send waits for a receiver, and receiveAsFlow hands
     * each event to only one collector.
     */
    val eventChannel: Channel<KitchenEvent> = Channel()
    val events: Flow<KitchenEvent> = eventChannel.receiveAsFlow()

    fun handleEvent(event: KitchenEvent) {
        when (event) {
            is KitchenEvent.SetAllAttributes -> {
                uiState.value = uiState.value.copy(allAttributes = event.allAttributes)
            }

            is KitchenEvent.ProcessRoomDetailAttributes -> {
                // roomId is set and the flag is cleared before the null check, so a room without
                // areas still updates both while keeping the earlier roomAreas and attributes.
                uiState.value = uiState.value.copy(roomId = event.roomDetail.roomId, hasPublicKitchen = false)
                val roomAreas = event.roomDetail.roomAreas

                if (roomAreas == null) return

                // The room's own area ("Self") carries the kitchen attributes.
                val publicArea = roomAreas.firstOrNull { it.roomAreaType == "Self" }
                // Any IsPublicKitchen entry turns the flag on, and its value and description are
                // not read.
                publicArea?.cynoVo?.firstOrNull { it.attributeId == "IsPublicKitchen" }?.let {
                    uiState.value = uiState.value.copy(hasPublicKitchen = true)
                }

                val keys = listOf(
                    "HasOven","HasRefrigerator","HasCookingAccessory","HasSink","HasCoffeeMaker",
                    "HasToaster","HasDishes","HasKettle","HasTeaMaker","HasWashingMachine","HasDishWasher",
                    "HasMicrowave","HasDishWashingAppliance"
                )
                // This is null when there is no Self area, and then every item below is unchecked
                // with an empty description.
                val saveRoomAttributes = roomAreas.firstOrNull { it.roomAreaType == "Self" }
                    ?.cynoVo?.filter { it.attributeId in keys }

                // Example: with catalogue entries HasOven and HasSink and a Self area holding
                // HasOven with description "gas", HasOven comes out checked with "gas" and HasSink
                // unchecked with "". Catalogue names are compared with the saved attributeId
                // values, and an entry without an attributeId gets itemId 0.
                val attributes = uiState.value.allAttributes.filter { it.attributeName in keys }
                    .map { attribute ->
                        CheckBoxItemDataModel(
                            title = attribute.name.orEmpty(),
                            itemId = attribute.attributeId ?: 0,
                            attributeValueName = attribute.attributeName,
                            isChecked = saveRoomAttributes?.find { it.attributeId == attribute.attributeName } != null,
                            description = saveRoomAttributes?.find { it.attributeId == attribute.attributeName }?.description.orEmpty(),
                            placeholder = " توضیحات ${attribute.name}"
                        )
                    }

                uiState.value = uiState.value.copy(roomAreas = Result.Ok(roomAreas), attributes = attributes)
            }

            is KitchenEvent.ToggleCheckbox -> {
                val newList = uiState.value.attributes.map {
                    // Every item with a matching itemId flips, so items that share an id, such as
                    // several 0s, change together.
                    if (it.itemId == event.itemId) it.copy(isChecked = !it.isChecked) else it
                }
                uiState.value = uiState.value.copy(attributes = newList)
            }

            is KitchenEvent.UpdateItemDescription -> {
                val newList = uiState.value.attributes.map {
                    // The whole item is swapped, so isChecked and the other fields also come from
                    // event.item.
                    if (it.itemId == event.item.itemId) event.item else it
                }
                uiState.value = uiState.value.copy(attributes = newList)
            }

            KitchenEvent.TogglePublicKitchen -> {
                val state = uiState.value
                uiState.value = state.copy(hasPublicKitchen = !state.hasPublicKitchen)
            }

            KitchenEvent.Submit -> {

                val state = uiState.value

                uiState.value = uiState.value.copy(showLoading = true)

                val attributes = arrayListOf<SaveRoomArea.Attribute>()

                if (state.hasPublicKitchen) {
                    attributes.add(
                        SaveRoomArea.Attribute("IsPublicKitchen", null, "IsPublicKitchen", null, "1")
                    )
                }

                // Only checked items that still exist among all known attributes are sent.
                state.attributes.filter { it.isChecked }.forEach { selected ->
                    val originalAttribute = state.allAttributes.find { it.attributeName == selected.attributeValueName.orEmpty() }

                    originalAttribute?.let {
                        attributes.add(
                            SaveRoomArea.Attribute(selected.attributeValueName, null, selected.description, null, "1")
                        )
                    }
                }

                // A missing roomId is sent as 0.
                val roomId = state.roomId ?: 0L
                val roomAreas = listOf(SaveRoomArea(null, roomId, attributes.toList()))
                val body = SaveRoomAttributesBody(roomId, "CookingAppliance", roomAreas = roomAreas)

                viewModelScope.launch {
                    try {
                        // The finally clears showLoading whether the save returns or throws, and a
                        // thrown exception is not caught here.
                        dataSource.saveRoomAttributes(body)
                    } finally {
                        uiState.value = uiState.value.copy(showLoading = false)
                    }
                }
            }
        }
    }
}
