/*
 * Captures a full set of TransportChoice arguments, including the edit, delete and title-change
 * callbacks, so the choice can be rendered later through ComposableLambda. Each invoke renders it
 * with exactly these values.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import app.model.distance.CityFacility.DistanceTime
import booking.BookingList

class RoomAreaComposableLambda(
    private val title: String,
    private val isFirst: Boolean,
    private val isLast: Boolean,
    private val startIcon: BookingList,
    private val endIcon: BookingList,
    private val startArea: DistanceTime,
    private val endArea: DistanceTime,
    private val isEditable: Boolean,
    private val isDeletable: Boolean,
    private val onEdit: (DistanceTime) -> Unit,
    private val onDelete: (DistanceTime) -> Unit,
    private val onTitleChange: (String) -> Unit,
) : ComposableLambda {
    @Composable
    override fun invoke() {
        // Arguments are positional, so this order must match TransportChoice's parameters. Two
        // BookingLists, two DistanceTimes and four Booleans share types, so a swap would still
        // compile.
        TransportChoice(
            title,
            isFirst,
            isLast,
            startIcon,
            endIcon,
            startArea,
            endArea,
            isEditable,
            isDeletable,
            onEdit,
            onDelete,
            onTitleChange,
        )
    }
}
