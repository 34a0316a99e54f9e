/*
 * Holds the state of a building-information form: the attribute definitions, typed text, the
 * current choices, one error flag per field and a one-shot navigation event. The option lists in
 * the class body are computed from allAttribute each time an instance is built, so a copy() with
 * new attributes or selections rebuilds them. Checkbox and radio options derive their checked flag
 * from the selected ID strings. Floor, stairs and coverage keep the chosen item as an
 * ItemDataModel, and their options carry no checked flag.
 */
package app.ui5

import app.common.result.ConsumableEvent
import app.itemmodels.CheckBoxItemDataModel
import app.itemmodels.ItemDataModel
import app.itemmodels.RadioButtonDataModel
import app.room2.RoomAttribute
import room.model.RoomArea

/**
 * Only constructor properties take part in equals, hashCode and copy; the derived option lists in
 * the body do not. The selection strings hold an attributeValueId as text, e.g. selectedFlatId "7"
 * marks the value whose id is 7.
 */
data class BuildingInfoState(
    val allAttribute: List<RoomAttribute> = emptyList(),
    val cynoVo: List<RoomArea.RoomAttribute> = emptyList(),

    val buildingArea: String = "",
    val totalArea: String = "",
    val constructionYear: String = "",
    val renovationYear: String = "",

    val floor: ItemDataModel? = null,
    val selectedElevatorId: String? = null,
    val selectedFlatId: String? = null,
    val entranceStair: ItemDataModel? = null,

    val selectedOutlooks: List<String> = emptyList(),
    val selectedContexts: List<String> = emptyList(),
    val selectedMtnCoverage: ItemDataModel? = null,
    val selectedRightelCoverage: ItemDataModel? = null,
    val selectedMciCoverage: ItemDataModel? = null,

    val showBuildingAreaError: Boolean = false,
    val showTotalAreaError: Boolean = false,
    val showFloorError: Boolean = false,
    val showEntranceStairsCountError: Boolean = false,
    val showHasElevatorError: Boolean = false,
    val showFlatTypeError: Boolean = false,
    val constructionYearError: Boolean = false,
    val renovationYearError: Boolean = false,

    val navigateToNextStep: ConsumableEvent<Boolean> = ConsumableEvent(false),
    val roomId: Long? = null,
) {
    // Options are built from the attribute with the matching name; null when that attribute is missing.
    val floorOptions: List<ItemDataModel>? =
        allAttribute.firstOrNull { it.attributeName == "Floor" }?.attributeValues?.map {
            // A null possibleValue becomes empty text, so every value still yields an item.
            ItemDataModel(
                id = it.attributeValueId,
                text = it.possibleValue ?: ""
            )
        }

    /**
     * Matching on the attribute name is exact and case-sensitive; only the first attribute with
     * this name is used.
     */
    val entranceStairOptions: List<ItemDataModel>? =
        allAttribute.firstOrNull { it.attributeName == "EntranceStair" }?.attributeValues?.map {
            ItemDataModel(
                id = it.attributeValueId,
                text = it.possibleValue ?: ""
            )
        }

    /**
     * With no MTNService attribute this stays null rather than empty, so callers must handle both
     * cases.
     */
    val mtnCoverageOptions: List<ItemDataModel>? =
        allAttribute.firstOrNull { it.attributeName == "MTNService" }?.attributeValues?.map {
            ItemDataModel(
                id = it.attributeValueId,
                text = it.possibleValue ?: ""
            )
        }

    val mciCoverageOptions: List<ItemDataModel>? =
        allAttribute.firstOrNull { it.attributeName == "MCIService" }?.attributeValues?.map {
            ItemDataModel(
                id = it.attributeValueId,
                text = it.possibleValue ?: ""
            )
        }

    /**
     * The name is matched exactly as written here.
     */
    val rightelCoverageOptions: List<ItemDataModel>? =
        allAttribute.firstOrNull { it.attributeName == "RighTelService" }?.attributeValues?.map {
            ItemDataModel(
                id = it.attributeValueId,
                text = it.possibleValue ?: ""
            )
        }

    /**
     * Each value is checked when its id, as text, appears in selectedOutlooks. For example,
     * ["3","5"] checks values 3 and 5, and repeated entries change nothing.
     */
    val outlookOptions: List<CheckBoxItemDataModel>? =
        allAttribute.firstOrNull { it.attributeName == "View" }?.attributeValues?.map {
            CheckBoxItemDataModel(
                title = it.possibleValue ?: "",
                id = it.attributeValueId,
                isChecked = selectedOutlooks.contains(it.attributeValueId.toString()),
            )
        }

    /**
     * Same rule as the outlook options, but driven by selectedContexts.
     */
    val contextOptions: List<CheckBoxItemDataModel>? =
        allAttribute.firstOrNull { it.attributeName == "Context" }?.attributeValues?.map {
            CheckBoxItemDataModel(
                title = it.possibleValue ?: "",
                id = it.attributeValueId,
                isChecked = selectedContexts.contains(it.attributeValueId.toString()),
            )
        }

    /**
     * A null selectedFlatId checks no option, and more than one option is checked only if value
     * ids repeat.
     */
    val flatTypeOptions: List<RadioButtonDataModel>? =
        allAttribute.firstOrNull { it.attributeName == "FlatType" }?.attributeValues?.map {
            // The description is always empty, and a null attributeValueName becomes empty text.
            RadioButtonDataModel(
                text = it.possibleValue ?: "",
                id = it.attributeValueId,
                attributeValueName = it.attributeValueName ?: "",
                description = "",
                isChecked = selectedFlatId == it.attributeValueId.toString()
            )
        }

    /**
     * Unlike the other lists, this falls back to an empty list, so it is never null; a missing
     * Elevator attribute just shows no options.
     */
    val elevatorOptions: List<RadioButtonDataModel> =
        allAttribute.firstOrNull { it.attributeName == "Elevator" }?.attributeValues?.map {
            RadioButtonDataModel(
                text = it.possibleValue ?: "",
                id = it.attributeValueId,
                attributeValueName = it.attributeValueName ?: "",
                description = "",
                isChecked = selectedElevatorId == it.attributeValueId.toString()
            )
        } ?: emptyList()
}
