/*
 * Feeds a min/max pair and their change callbacks into roomCountSection, which takes them as room
 * counts.
 */
package app.cityselect

import androidx.compose.runtime.Composable

@Composable
fun FilterPriceContent(
    minPrice: Int,
    maxPrice: Int,
    onMinChange: (Int) -> Unit,
    onMaxChange: (Int) -> Unit,
) {
    roomCountSection(
        minRooms = minPrice,
        maxRooms = maxPrice,
        onMinChange = onMinChange,
        onMaxChange = onMaxChange,
    )
}
