/*
 * Sends the attribute's value name to the text handler, passing an empty string when it is null.
 */
package app.booking.ui

import app.roomtype.select.TextInputHandler
import app.room2.RoomAttribute

class NullToEmptyCallback(
    private val callback: TextInputHandler,
    private val state: RoomAttribute.AttributeValue
) : () -> Unit {
    override fun invoke() {
        callback(state.attributeValueName ?: "")
    }
}
