/*
 * Composable that forwards a day's title, subtitle, events, selection flag, click action and
 * modifier to DayPriceCard in the same order, adding nothing of its own.
 */
package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.DayEntity
import app.model.HostRoomDay as RoomDetailV2State

@Composable
internal fun DayCellWrapper(
    title: String,
    subtitle: String,
    events: DayEntity<RoomDetailV2State>,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    DayPriceCard(
        title,
        subtitle,
        events,
        selected,
        onClick,
        modifier,
    )
}
