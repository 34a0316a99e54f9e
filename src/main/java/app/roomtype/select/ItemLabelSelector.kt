/*
 * A stateless singleton function that maps an AttributeValue to its attributeValueId.
 */
package app.roomtype.select

import app.room2.RoomAttribute

object ItemLabelSelector : Function1<RoomAttribute.AttributeValue, Any?> {
    override fun invoke(it: RoomAttribute.AttributeValue) = it.attributeValueId
}
