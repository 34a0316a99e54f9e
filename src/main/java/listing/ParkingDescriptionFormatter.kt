/*
 * Turns a room attribute into display text, labelled by the name of the first item whose
 * attributeName equals its attributeId; ParkingDescription gives "label: value", an attribute
 * without a value id gives the label alone, and any other goes to formatAttributeValue with the
 * same items.
 */
package listing

import room.model.RoomArea
import app.room2.RoomAttribute

class ParkingDescriptionFormatter(private val items: List<RoomAttribute>) :
  (RoomArea.RoomAttribute) -> String {
  override fun invoke(attribute: RoomArea.RoomAttribute): String {
    fun getLabel(): String {
      val attributeId = attribute.attributeId
      val roomAttribute = items.find { item -> item.attributeName == attributeId }
      return roomAttribute?.name ?: ""
    }

    return if (attribute.attributeId == "ParkingDescription") {
      val value = attribute.value
      // A null or blank description yields empty text rather than a bare "label: ".
      if (value.isNullOrBlank()) {
        ""
      } else {
        val label = getLabel()
        "$label: $value"
      }
    } else if (attribute.attributeValueId == null) {
      val attributeId = attribute.attributeId
      val roomAttribute = items.find { item -> item.attributeName == attributeId }
      roomAttribute?.name ?: ""
    } else {
      formatAttributeValue(attribute, items)
    }
  }
}
