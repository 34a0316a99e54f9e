/*
 * Forwards every argument unchanged to AttributeRow, so callers get a text-field-named entry point
 * while modifier, state, label, enabled and onValueChange pass straight through.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.room2.RoomAttribute
import app.roomtype.select.TextInputHandler

@Composable
fun TextFieldContentWrapper(
    modifier: Modifier,
    state: RoomAttribute.AttributeValue,
    label: String,
    enabled: Boolean,
    onValueChange: TextInputHandler
) = AttributeRow(
    modifier = modifier,
    state = state,
    label = label,
    enabled = enabled,
    onValueChange = onValueChange,
)
