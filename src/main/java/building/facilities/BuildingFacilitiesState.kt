/*
 * Holds the state of a room facilities form: the attribute catalogue, room areas as a Result2 that
 * starts as Loading, a loading flag, and a selection and description text for each facility. The
 * three option getters rebuild radio-button groups from allAttributes and the matching selection
 * on every read. A copy() with a new selection therefore yields new isChecked flags.
 */
package building.facilities

import app.common.result.Result2
import app.itemmodels.RadioButtonDataModel
import app.room2.RoomAttribute
import room.model.RoomArea

/**
 * Every field has a default, so an instance built with no arguments is a usable starting state,
 * and because all fields are val, updates go through copy().
 */
data class BuildingFacilitiesState(
    val allAttributes: List<RoomAttribute> = emptyList(),
    val roomAreas: Result2<List<RoomArea>> = Result2.Loading(),
    val roomId: Long? = null,
    val showLoading: Boolean = false,
    val selectedWaterOptionId: String? = null,
    val waterDescription: String = "",
    val selectedElectricityOptionId: String? = null,
    val electricityDescription: String = "",
    val selectedGasOptionId: String? = null,
    val gasDescription: String = "",
    val hasBalcony: Boolean = false,
    val balconyDescription: String = "",
    val hasYard: Boolean = false,
    val yardDescription: String = "",
    val hasBower: Boolean = false,
    val bowerDescription: String = ""
) {

    val electricityOptions: Pair<String, List<RadioButtonDataModel>>
        get() {
            // Only the first attribute whose attributeName is exactly "Electricity" is used, and
            // the match is case-sensitive.
            val selectedAttribute = allAttributes.firstOrNull { it.attributeName == "Electricity" }
            // The first value is that attribute's name, or "" if none matched; the second has one
            // radio model per attribute value, or is empty when nothing matched or attributeValues
            // is null.
            return Pair(
                selectedAttribute?.name.orEmpty(),
                selectedAttribute?.attributeValues?.map {
                    // A value is checked when the selected id equals its attributeValueName, not
                    // its attributeValueId, compared before orEmpty, so a null selection also
                    // checks any value whose name is null.
                    RadioButtonDataModel(
                        text = it.possibleValue.orEmpty(),
                        id = it.attributeValueId,
                        attributeValueName = it.attributeValueName.orEmpty(),
                        isChecked = selectedElectricityOptionId == it.attributeValueName
                    )
                } ?: listOf()
            )
        }

    val gasOptions: Pair<String, List<RadioButtonDataModel>>
        get() {
            // Same mapping as electricityOptions, keyed on "Gas" and selectedGasOptionId.
            val selectedAttribute = allAttributes.firstOrNull { it.attributeName == "Gas" }
            return Pair(
                selectedAttribute?.name.orEmpty(),
                selectedAttribute?.attributeValues?.map {
                    RadioButtonDataModel(
                        text = it.possibleValue.orEmpty(),
                        id = it.attributeValueId,
                        attributeValueName = it.attributeValueName.orEmpty(),
                        isChecked = selectedGasOptionId == it.attributeValueName
                    )
                } ?: listOf()
            )
        }

    val waterOptions: Pair<String, List<RadioButtonDataModel>>
        get() {
            // Same mapping for "Water" with selectedWaterOptionId.
            val selectedAttribute = allAttributes.firstOrNull { it.attributeName == "Water" }
            return Pair(
                selectedAttribute?.name.orEmpty(),
                selectedAttribute?.attributeValues?.map {
                    RadioButtonDataModel(
                        text = it.possibleValue.orEmpty(),
                        id = it.attributeValueId,
                        attributeValueName = it.attributeValueName.orEmpty(),
                        isChecked = selectedWaterOptionId == it.attributeValueName
                    )
                } ?: listOf()
            )
        }
}
