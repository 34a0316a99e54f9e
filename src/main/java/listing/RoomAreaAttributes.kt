/*
 * Formats and edits a RoomArea's attributes for listing display. formatAttributeValue resolves one
 * attribute against a full attribute list, and joinAttributes renders a list as one string with
 * Persian digits. updateAttribute returns a copy with one cynoVo entry changed or added.
 */
package listing

import app.common.text.toPersianDigits
import app.room2.RoomAttribute
import room.model.RoomArea

fun formatAttributeValue(roomAreaAttribute: RoomArea.RoomAttribute, allAttrs: List<RoomAttribute>): String {
    // Resolves in two steps, first attributeId to attributeName and then attributeValueId to
    // attributeValueName; any miss, or null attributeValues, returns an empty string rather than a
    // partial label.
    val attr = allAttrs.find {
        it.attributeName == roomAreaAttribute.attributeId
    } ?: return ""
    val aValues = attr.attributeValues ?: return ""
    val aValue = aValues.find { it.attributeValueName == roomAreaAttribute.attributeValueId } ?: return ""
    return "${attr.name}: ${aValue.possibleValue}"
}

fun List<RoomArea.RoomAttribute>.joinAttributes(): String {
    // Only values exactly "0" are dropped; a null value is kept and prints as empty, and an
    // unknown attributeId gets a one-space label.
    return this.filter { it.value != "0" }
        .joinToString("، ") { it:RoomArea.RoomAttribute ->
            val lbl: String = ListingAttribute.values().find { entry -> entry.name == (it.attributeId ?: "") }?.label ?: " "
            (it.value ?: "") + " " + lbl
        }
        .toPersianDigits()
}

/**
 * Updates the matching entry's value and description, or appends a new one. A null cynoVo
 * stays null either way.
 */
fun RoomArea.updateAttribute(attribute: ListingAttribute, newValue: String, description: String?): RoomArea {
    val value = cynoVo?.find { it.attributeId == attribute.name }
    return if (value != null) {
        copy(
            cynoVo = cynoVo?.map {
                if (it.attributeId == attribute.name) {
                    it.copy(description = description, value = newValue)
                } else {
                    it
                }
            }
        )
    } else {
        copy(
            cynoVo = cynoVo?.plus(
                RoomArea.RoomAttribute(
                    0L,
                    attribute.name,
                    null,
                    null,
                    attribute.name,
                    null,
                    description,
                    0L,
                    newValue
                )
            )
        )
    }
}
