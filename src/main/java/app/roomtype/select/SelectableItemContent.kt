package app.roomtype.select

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.ui.AttributeRowKt
import app.room2.RoomAttribute
import app.booking.ui.AnimatedBookingContent
import app.booking.BookingList

/**
 * Builds a lazy-list item lambda. The entry at index must be a RoomAttribute.AttributeValue, or
 * the cast throws ClassCastException. Description, selected and style are the same for every
 * index.
 */
fun SelectableItemContent(
    items: BookingList,
    description: String,
    selected: Boolean,
    style: AnimatedBookingContent
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val attributeValue = items[index] as RoomAttribute.AttributeValue
    val rowMod = Modifier
        .fillMaxWidth()
    AttributeRowKt.AttributeRow(
        modifier = rowMod,
        attribute = attributeValue,
        description = description,
        isSelected = selected,
        animatedSelectionBox = style
    )
}
