/*
 * Shows a day's price, divided by 1000, as a single-line caption in Persian digits, with a line
 * drawn across its middle in the given color by UnderlineCacheFactory.
 */
package app.datepicker

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import app.di.NumberFormatUtils
import app.model.DayEntity
import app.hash.State
import app.theme.LocalThemeState

@Composable
fun DayCountLabel(day: DayEntity<State>, color: Color) {
    // Integer division by 1000u drops the remainder, so a price of 1,250,000 passes 1250 to the
    // formatter. The unsigned result is converted to Int first.
    Text(
        text           = NumberFormatUtils.toPersianDigits(
            NumberFormatUtils.formatIntPersian((day.data.price / 1000u).toInt())
        ),
        style          = LocalThemeState.current.captionSm,
        modifier       = Modifier.drawWithCache(remember(color) { UnderlineCacheFactory(color) }),
        maxLines       = 1
    )
}
