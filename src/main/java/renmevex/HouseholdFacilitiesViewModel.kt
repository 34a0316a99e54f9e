/*
 * Holds the facilities step as one state flow and one event channel. The screen feeds in all
 * attributes and then the room detail, toggles and edits rows, and Reset turns the checked rows
 * into a save body that it passes to SaveRoomAreasEffect from viewModelScope.
 */
package renmevex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bradador.RoomRegistrationEvent
import app.common.result.Result2
import app.itemmodels.CheckBoxItemDataModel
import app.room.SaveRoomArea
import cynovo.SaveRoomAttributesBody
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import listing.ListingSection
import ui.state.StateHolder

/**
 * The household facilities step of room registration (written from its callers: HouseholdFacilitiesScreen,
 * its list and SaveRoomAreasEffect). One checkbox an attribute of the sets shown at this step
 * (their display place is the Facilities section), checked where the room's own area ("Self")
 * holds it; Reset saves the checked ones as the step.
 */
class HouseholdFacilitiesViewModel(
    val stateHolder: StateHolder
) : ViewModel() {
    val state: MutableStateFlow<HouseholdFacilitiesState> = MutableStateFlow(HouseholdFacilitiesState())
    /**
     * Channel() with no capacity is a rendezvous channel, and receiveAsFlow hands each event to
     * one collector only, so every event is delivered once.
     */
    val events: Channel<RoomRegistrationEvent> = Channel()
    val eventFlow: Flow<RoomRegistrationEvent> = events.receiveAsFlow()

    fun onEvent(event: RoomDetailAction) {
        when (event) {
            is RoomDetailAction.SetAllAttributes -> {
                state.value = state.value.copy(allAttribute = event.allAttributes)
            }

            is RoomDetailAction.ProcessRoomDetailAttributes -> {
                val detail = event.roomDetail
                // roomId is stored before the null check, so a detail without areas still updates
                // it while attrs and roomAreas stay as they were.
                state.value = state.value.copy(roomId = detail.roomId)
                val areas = detail.roomAreas ?: return
                val saved = areas.firstOrNull { it.roomAreaType == "Self" }?.cynoVo.orEmpty()
                // Rows are built from allAttribute as it stands at this moment; a later
                // SetAllAttributes does not rebuild them. A row is checked when a saved entry of
                // the Self area has an attributeId equal to the attribute's attributeName, and it
                // takes that entry's description.
                val attrs = state.value.allAttribute.filter { it.attributeSet?.attributeDisplayPlaceName == ListingSection.Facilities.name }.map { attribute ->
                    val own = saved.find { it.attributeId == attribute.attributeName }
                    // A missing attributeId becomes 0, so several such rows can share id 0.
                    CheckBoxItemDataModel(
                        title = attribute.name.orEmpty(),
                        id = attribute.attributeId ?: 0L,
                        attributeValueName = attribute.attributeName,
                        isChecked = own != null,
                        description = own?.description.orEmpty()
                    )
                }
                state.value = state.value.copy(roomAreas = Result2.Ok(areas), attrs = attrs)
            }

            is RoomDetailAction.ToggleCheckbox -> {
                // Flips every row carrying the id, so two rows with id 0 both toggle together.
                state.value = state.value.copy(attrs = state.value.attrs.map {
                    if (it.id == event.itemId) it.copy(isChecked = !it.isChecked) else it
                })
            }

            is RoomDetailAction.UpdateItemDescription -> {
                state.value = state.value.copy(attrs = state.value.attrs.map {
                    if (it.id == event.item.id) event.item else it
                })
            }

            // For example, rows A checked and B unchecked give a body with one area holding only
            // A, as its attributeValueName and description with value "1"; a null roomId is sent
            // as 0.
            RoomDetailAction.Reset -> {
                val current = state.value
                state.value = current.copy(showLoading = true)
                val roomId = current.roomId ?: 0L
                val attributes = current.attrs.filter { it.isChecked }.map {
                    SaveRoomArea.RoomAttribute(attributeId = it.attributeValueName, description = it.description, value = "1")
                }
                val body = SaveRoomAttributesBody(
                    roomId = roomId,
                    creationStep = ListingSection.Facilities.name,
                    roomAreas = listOf(SaveRoomArea(roomId = roomId, cynoVo = attributes))
                )
                viewModelScope.launch { SaveRoomAreasEffect(this@HouseholdFacilitiesViewModel, body) }
            }
        }
    }
}
