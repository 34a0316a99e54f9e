/*
 * Builds a save request from one snapshot of the attribute editor's UI state, sends it through the
 * view model's repository and reports the outcome on the view model's event stream. Scalar fields
 * are sent as typed text. Single selections, boolean choices and multi-select lists are resolved
 * to choice names through findChoice. All entries are then normalized and filtered into one room
 * area before the save call.
 */
package app.ui5

import app.building.SaveBuildingInfoBody
import app.common.result.Result
import app.di.FormatUtils
import app.itemmodels.ItemDataModel
import app.bradador.RoomRegistrationEvent

internal class SaveBuildingInformation(
    private val roomId: String,
    private val viewModel: AttributeEditorViewModel
) {
    suspend operator fun invoke() {
        // A room id that does not parse as a Long ends the call silently: no request is sent and
        // no event is emitted.
        val id = roomId.toLongOrNull() ?: return
        val state = viewModel.uiState.value
        val attributes = mutableListOf<SaveBuildingInfoBody.RoomAttribute>()

        fun addScalar(attributeId: String, value: String) {
            // Uses the digit-normalized text as the value id and keeps the raw text as the value.
            attributes += SaveBuildingInfoBody.RoomAttribute(attributeId, attributeValueId = FormatUtils.toLatinDigits(value), value = value)
        }
        fun addSelection(attributeId: String, selected: ItemDataModel?) {
            // Adds an entry only when findChoice resolves the selected item's id, so an unmatched
            // id adds nothing. The choice name is sent as the value id, with no value.
            viewModel.findChoice(attributeId, selected?.id.toString())?.let { choice ->
                attributes += SaveBuildingInfoBody.RoomAttribute(attributeId, attributeValueId = choice.attributeValueName.toString(), value = null)
            }
        }
        fun addBooleanOrSelection(attributeId: String, rawValueId: String?) {
            // Works like addSelection, but the lookup is keyed by a stored value id instead of a
            // selected item.
            viewModel.findChoice(attributeId, rawValueId.toString())?.let { choice ->
                attributes += SaveBuildingInfoBody.RoomAttribute(attributeId, attributeValueId = choice.attributeValueName.toString(), value = null)
            }
        }

        addScalar("BuildingArea", state.buildingArea)
        addScalar("TotalArea", state.totalArea)
        addScalar("ConstructionYear", state.constructionYear)
        addScalar("RenovationYear", state.renovationYear)
        addSelection("Floor", state.floor)
        addSelection("EntranceStair", state.entranceStair)
        addBooleanOrSelection("Elevator", state.selectedElevatorId)
        addBooleanOrSelection("FlatType", state.selectedFlatId)
        addSelection("MTNService", state.selectedMtnCoverage)
        addSelection("MCIService", state.selectedMciCoverage)
        addSelection("RighTelService", state.selectedRightelCoverage)
        // Each selected id that resolves adds its own View entry, with the choice name as both
        // value id and value. Context below works the same way.
        state.selectedOutlooks.forEach { valueId ->
            viewModel.findChoice("View", valueId)?.let { choice ->
                attributes += SaveBuildingInfoBody.RoomAttribute("View", attributeValueId = choice.attributeValueName.toString(), value = choice.attributeValueName.toString())
            }
        }
        state.selectedContexts.forEach { valueId ->
            viewModel.findChoice("Context", valueId)?.let { choice ->
                attributes += SaveBuildingInfoBody.RoomAttribute("Context", attributeValueId = choice.attributeValueName.toString(), value = choice.attributeValueName.toString())
            }
        }

        // Normalize digits, drop duplicates and keep only entries that carry a value id
        val body = SaveBuildingInfoBody(
            roomId = id.toString(),
            roomAreas = listOf(
                SaveBuildingInfoBody.RoomArea(
                    cynoVo = ArrayList(attributes
                        .map { SaveBuildingInfoBody.RoomAttribute(it.attributeId, attributeValueId = it.attributeValueId?.let(FormatUtils::toLatinDigits), value = it.value?.let(FormatUtils::toLatinDigits)) }
                        .distinct()
                        .filter { !it.attributeValueId.isNullOrBlank() })
                )
            )
        )

        // A success emits a Success event with no payload, and a failure forwards the repository's
        // error as a ShowError event.
        when (val result = viewModel.repository.state.saveBuildingInfo(body)) {
            is Result.Success<*> -> viewModel.events.emit(RoomRegistrationEvent.Success(null))
            is Result.Failure -> viewModel.events.emit(RoomRegistrationEvent.ShowError(result.error))
        }
    }
}
