package app.datepicker

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.DayEntity
import app.model.DayPriceEntity

/**
 * The instant-booking mark over a day's price (DayCell draws it for an instant day): the instant
 * icon in the content colour, or in [holidayColor] on a public holiday.
 */
@Composable
fun InstantBadge(day: DayEntity<DayPriceEntity>, holidayColor: Color) {
    Icon(
        imageVector = InstantIcons.getInstantIcon(),
        contentDescription = null,
        modifier = Modifier.size(10.dp),
        tint = if (day.data.isPublicHoliday) holidayColor else LocalContentColor.current,
    )
}
