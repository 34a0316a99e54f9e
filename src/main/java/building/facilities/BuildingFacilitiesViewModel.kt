/*
 * Holds the form state for a room's water, electricity and gas options and its balcony, yard and
 * bower flags, and turns it into a save request. The UI reads state, collects eventFlow and sends
 * every user action through onEvent. SetAllAttributes must arrive first, because the option
 * lookups in notifyAttributeName and findOption search allAttributes and do nothing when it has no
 * match. ProcessRoomDetailAttributes fills the form from stored room details. ClearAllAttributes
 * validates the form, builds a SaveRoomAttributesBody and calls the repository in viewModelScope,
 * then reports the outcome as a ShowError or NavigateToNextStep event.
 */
package building.facilities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.room2.RoomAttribute.AttributeValue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import listing.ListingAttribute
import ui.state.StateHolder
import app.common.result.AppError
import app.common.result.Result
import app.common.result.Result2
import app.room.SaveRoomArea
import app.room.SaveRoomArea.RoomAttribute
import cynovo.SaveRoomAttributesBody
import app.bradador.RoomRegistrationEvent

class BuildingFacilitiesViewModel(
    private val repository: StateHolder,
) : ViewModel() {

    /**
     * Every handler replaces this with a copy instead of mutating it, so collectors see each
     * change as a new value.
     */
    val state = MutableStateFlow(BuildingFacilitiesState())

    /**
     * Created with the default capacity, so each send suspends until the UI receives the event.
     * receiveAsFlow hands each event to only one collector, and events are not replayed.
     */
    internal val events = Channel<RoomRegistrationEvent>()
    val eventFlow = events.receiveAsFlow()

    // ── Helper ────────────────────────────────────────────────────────────

    private fun findOption(attributeName: String, attributeValueName: String): AttributeValue? =
        state.value.allAttributes
            .firstOrNull { it.attributeName == attributeName }
            ?.attributeValues
            ?.firstOrNull { it.attributeValueName == attributeValueName }

    // ── Event dispatcher ──────────────────────────────────────────────────

    fun onEvent(event: RoomAttributeAction) {
        // Actions not matched below fall to else and leave the state unchanged.
        when (event) {
            is RoomAttributeAction.SetAllAttributes -> {
                state.value = state.value.copy(allAttributes = event.allAttributes)
            }

            is RoomAttributeAction.ProcessRoomDetailAttributes -> {
                // roomId is stored even when roomAreas is null. In that case no option, flag or
                // description is touched.
                val roomDetails = event.roomDetail
                state.value = state.value.copy(roomId = roomDetails.roomId)
                // Only areas whose roomAreaType is exactly "Self" are read, and their cynoVo lists
                // are merged into one list. An area with a null cynoVo adds nothing.
                roomDetails.roomAreas?.let { roomAreas ->
                    val allAttrs = roomAreas
                        .filter { it.roomAreaType == "Self" }
                        .flatMap { it.cynoVo ?: emptyList() }

                    // firstOrNull means that when an attributeId appears more than once, the first
                    // entry wins. A missing attribute gives a null here, which becomes "" or false
                    // below.
                    val water = allAttrs.firstOrNull { it.attributeId == "Water" }
                    val electricity = allAttrs.firstOrNull { it.attributeId == "Electricity" }
                    val gas = allAttrs.firstOrNull { it.attributeId == "Gas" }
                    val balcony = allAttrs.firstOrNull { it.attributeId == "HasBalcony" }
                    val yard = allAttrs.firstOrNull { it.attributeId == "HasYard" }
                    val bower = allAttrs.firstOrNull { it.attributeId == "HasBower" }

                    // A flag is true only when value is exactly "1". For example, a HasYard entry
                    // with value "0", or no HasYard entry at all, leaves hasYard false and
                    // yardDescription "".
                    state.value = state.value.copy(
                        roomAreas = Result2.Ok(roomAreas),
                        selectedWaterOptionId = water?.attributeValueId ?: "",
                        waterDescription = water?.description ?: "",
                        selectedElectricityOptionId = electricity?.attributeValueId ?: "",
                        electricityDescription = electricity?.description ?: "",
                        selectedGasOptionId = gas?.attributeValueId ?: "",
                        gasDescription = gas?.description ?: "",
                        hasBalcony = balcony?.value == "1",
                        balconyDescription = balcony?.description ?: "",
                        hasYard = yard?.value == "1",
                        yardDescription = yard?.description ?: "",
                        hasBower = bower?.value == "1",
                        bowerDescription = bower?.description ?: "",
                    )
                }
            }

            // Water – option
            is RoomAttributeAction.SetWaterOption -> {
                // Stores the option's value name, not its numeric id. findOption later matches on
                // that name. Input that does not parse or resolve leaves the selection unchanged.
                notifyAttributeName(event.option, ListingAttribute.Water) { name ->
                    state.value = state.value.copy(selectedWaterOptionId = name)
                }
            }

            // Electricity – option
            is RoomAttributeAction.SetElectricityOption -> {
                notifyAttributeName(event.option, ListingAttribute.Electricity) { name ->
                    state.value = state.value.copy(selectedElectricityOptionId = name)
                }
            }

            // Gas – option
            is RoomAttributeAction.SetGasOption -> {
                notifyAttributeName(event.option, ListingAttribute.Gas) { name ->
                    state.value = state.value.copy(selectedGasOptionId = name)
                }
            }

            // ── Description events ─────────────────────────────────────────
            is RoomAttributeAction.SetWaterDescription ->
                state.value = state.value.copy(waterDescription = event.description)

            is RoomAttributeAction.SetElectricityDescription ->
                state.value = state.value.copy(electricityDescription = event.description)

            is RoomAttributeAction.SetGasDescription ->
                state.value = state.value.copy(gasDescription = event.description)

            is RoomAttributeAction.SetBalconyDescription ->
                state.value = state.value.copy(balconyDescription = event.description)

            is RoomAttributeAction.SetYardDescription ->
                state.value = state.value.copy(yardDescription = event.description)

            is RoomAttributeAction.SetBowerDescription ->
                state.value = state.value.copy(bowerDescription = event.description)

            // ── Toggle events ──────────────────────────────────────────────
            RoomAttributeAction.ClearDescriptions ->
                state.value = state.value.copy(hasBalcony = !state.value.hasBalcony)

            // Flips hasBower, so a second dispatch restores the previous value.
            RoomAttributeAction.ClearOptions ->
                state.value = state.value.copy(hasBower = !state.value.hasBower)

            // Flips hasYard in the same way.
            RoomAttributeAction.ClearAll ->
                state.value = state.value.copy(hasYard = !state.value.hasYard)

            // ── Save ───────────────────────────────────────────────────────
            RoomAttributeAction.ClearAllAttributes -> {
                // The snapshot is taken before showLoading is set. Everything below reads this
                // snapshot, so later state changes do not alter the request.
                val currentState = state.value
                // Loading is shown before validation. Each early return below therefore clears it
                // again before sending its error.
                state.value = state.value.copy(showLoading = true)

                // Each option is included only when findOption resolves the stored name against
                // allAttributes. An unresolved selection is dropped by listOfNotNull instead of
                // failing the save. The list is copied into a mutable one so the flags below can
                // append to it.
                val cynoVo = listOfNotNull(
                    currentState.selectedWaterOptionId?.let { waterId ->
                        findOption("Water", waterId)?.let { option ->
                            RoomAttribute(
                                attributeId = "Water",
                                attributeValueName = option.attributeValueName,
                                description = currentState.waterDescription,
                                attributeValueId = option.attributeValueName,
                            )
                        }
                    },
                    currentState.selectedElectricityOptionId?.let { electricityId ->
                        findOption("Electricity", electricityId)?.let { option ->
                            RoomAttribute(
                                attributeId = "Electricity",
                                attributeValueName = option.attributeValueName,
                                description = currentState.electricityDescription,
                                attributeValueId = option.attributeValueName,
                            )
                        }
                    },
                    currentState.selectedGasOptionId?.let { gasId ->
                        findOption("Gas", gasId)?.let { option ->
                            RoomAttribute(
                                attributeId = "Gas",
                                attributeValueName = option.attributeValueName,
                                description = currentState.gasDescription,
                                attributeValueId = option.attributeValueName,
                            )
                        }
                    },
                ).toCollection(mutableListOf())

                // Provides the attributeId for each flag entry from the definitions supplied by
                // SetAllAttributes.
                val allAttrsList = currentState.allAttributes

                // A flag that is on needs a non-empty description. Otherwise the save stops with
                // an error.
                if (currentState.hasBalcony) {
                    if (currentState.balconyDescription.isEmpty()) {
                        state.value = state.value.copy(showLoading = false)
                        // The error is sent from a coroutine because send suspends and onEvent
                        // does not.
                        viewModelScope.launch {
                            events.send(
                                RoomRegistrationEvent.ShowError(
                                    AppError.MessageError("توضیحات تراس/بالکن نمیتواند خالی باشد.")
                                )
                            )
                        }
                        // Leaves onEvent entirely, so no request is built or sent and later flags
                        // are not checked.
                        return
                    }
                    // If no definition is named HasBalcony, attributeId becomes the text "null",
                    // because toString is called on a null value.
                    val balconyAttr =
                        allAttrsList.firstOrNull { it.attributeName == "HasBalcony" }
                    // Flag entries always use attributeValueId "0" and value "1", which matches
                    // how ProcessRoomDetailAttributes reads a flag back as true.
                    cynoVo.add(
                        RoomAttribute(
                            attributeId = balconyAttr?.attributeId.toString(),
                            attributeValueName = "HasBalcony",
                            description = currentState.balconyDescription,
                            attributeValueId = "0",
                            value = "1",
                        )
                    )
                }

                // Same rule as the balcony check. The yard is only checked after the balcony has
                // passed.
                if (currentState.hasYard) {
                    if (currentState.yardDescription.isEmpty()) {
                        state.value = state.value.copy(showLoading = false)
                        viewModelScope.launch {
                            events.send(
                                RoomRegistrationEvent.ShowError(
                                    AppError.MessageError("توضیحات حیاط نمیتواند خالی باشد.")
                                )
                            )
                        }
                        return
                    }
                    val yardAttr =
                        allAttrsList.firstOrNull { it.attributeName == "HasYard" }
                    cynoVo.add(
                        RoomAttribute(
                            attributeId = yardAttr?.attributeId.toString(),
                            attributeValueName = "HasYard",
                            description = currentState.yardDescription,
                            attributeValueId = "0",
                            value = "1",
                        )
                    )
                }

                // Checked last, so a bower error is shown only when the balcony and yard checks
                // have passed.
                if (currentState.hasBower) {
                    if (currentState.bowerDescription.isEmpty()) {
                        state.value = state.value.copy(showLoading = false)
                        viewModelScope.launch {
                            events.send(
                                RoomRegistrationEvent.ShowError(
                                    AppError.MessageError("توضیحات آلاچیق نمیتواند خالی باشد.")
                                )
                            )
                        }
                        return
                    }
                    val bowerAttr =
                        allAttrsList.firstOrNull { it.attributeName == "HasBower" }
                    cynoVo.add(
                        RoomAttribute(
                            attributeId = bowerAttr?.attributeId.toString(),
                            attributeValueName = "HasBower",
                            description = currentState.bowerDescription,
                            attributeValueId = "0",
                            value = "1",
                        )
                    )
                }

                // A missing roomId is sent as 0.
                val roomId = currentState.roomId ?: 0L
                val roomArea = SaveRoomArea(
                    id = null,
                    roomId = roomId,
                    cynoVo = cynoVo,
                )
                // All attributes travel in a single SaveRoomArea with a null id. The creation step
                // is fixed as "Supply".
                val saveRequest = SaveRoomAttributesBody(
                    roomId = roomId,
                    creationStep = "Supply",
                    roomAreas = listOf(roomArea),
                )

                viewModelScope.launch {
                    // Runs asynchronously, so onEvent returns while showLoading is still true.
                    val result = repository.state.saveRoomAttributes(saveRequest)
                    // Only Success and Failure results change the state or send an event.
                    if (result is Result.Success) {
                        state.value = state.value.copy(showLoading = false)
                        // Uses the current roomId, which may have changed since the snapshot was
                        // taken.
                        events.send(RoomRegistrationEvent.NavigateToNextStep(state.value.roomId ?: 0L))
                    } else if (result is Result.Failure) {
                        // Passes the repository's own error to the UI unchanged.
                        state.value = state.value.copy(showLoading = false)
                        events.send(RoomRegistrationEvent.ShowError(result.error))
                    }
                }
            }

            else -> Unit
        }
    }

    // Resolves the numeric option id to its value name and passes it on
    private fun notifyAttributeName(
        option: String,
        attribute: ListingAttribute,
        onName: (String) -> Unit,
    ) {
        // Matches the enum constant's name against attributeName. For example,
        // ListingAttribute.Gas looks for a definition named "Gas".
        val attributeDef = state.value.allAttributes.firstOrNull { it.attributeName == attribute.name }
        // For example, option "3" parses to 3 and selects the value whose attributeValueId is 3,
        // then passes its name to onName. Option "abc" parses to null, so onName is never called.
        val optionId = option.toLongOrNull()
        if (attributeDef != null && optionId != null) {
            attributeDef.attributeValues
                ?.firstOrNull { it.attributeValueId == optionId }
                ?.attributeValueName
                ?.let(onName)
        }
    }
}
