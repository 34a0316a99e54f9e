/*
 * Turns a pool room attribute into display text, labelled by the first item whose attributeName
 * equals its attributeId: PoolDescription gives "label: value", an attribute without a value id
 * gets the value plus a meters suffix, and others go to formatAttributeValue.
 */
package listing

import room.model.RoomArea
import app.room2.RoomAttribute

class PoolDescriptionFormatter(private val items: List<RoomAttribute>) :
  (RoomArea.RoomAttribute) -> String {
  override fun invoke(attribute: RoomArea.RoomAttribute): String {
    fun getLabel(): String {
      val attributeId = attribute.attributeId
      val roomAttribute = items.find { item -> item.attributeName == attributeId }
      // No matching item gives an empty label.
      return roomAttribute?.name ?: ""
    }

    return if (attribute.attributeId == "PoolDescription") {
      val value = attribute.value
      // Null or blank description text yields an empty string.
      if (value.isNullOrBlank()) {
        ""
      } else {
        val label = getLabel()
        "$label: $value"
      }
    } else {
      if (attribute.attributeValueId == null) {
        val label = getLabel()
        val value = attribute.value
        // Free-value pool attributes are measurements shown in meters
        "$label: $value متر"
      } else {
        formatAttributeValue(attribute, items)
      }
    }
  }
}
