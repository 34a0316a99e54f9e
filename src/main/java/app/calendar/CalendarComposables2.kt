package app.calendar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.model.DayEntity
import app.model.HostRoomDay
import app.model.MonthEntity

/**
 * Written (it stands nowhere): the hosting calendar's shared pieces under the holder name its
 * callers give: the day card ([DayPriceCard]), the dot before a caption ([circleIcon]) and a
 * day's place in the flattened day strip ([flatIndexOf]).
 */
object CalendarComposables2 {

    val circleIcon: ImageVector get() = Icons.Filled.Circle

    @Composable
    internal fun DayPriceCard(
        date: String,
        price: String,
        day: DayEntity<HostRoomDay>?,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
    ) = app.calendar.DayPriceCard(date, price, day, selected, onClick, modifier)

    /** The index of the day dated [date] (epoch millis) among all the months' days; 0 when none is. */
    fun <T> flatIndexOf(date: Long, months: List<MonthEntity<T>>): Int =
        months.flatMap { it.days }.indexOfFirst { it.date.time == date }.coerceAtLeast(0)
}
