/*
 * Renders a lazy-list item as a DayPriceCard with an empty date and price and a no-op action,
 * sized from the list's own width.
 */
package app.calendar

import androidx.compose.foundation.lazy.LazyItemScope as c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DayItemContent : @Composable (c_2, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: c_2, index: Int) {
        // Blank date and price with a no-op action; the fraction passed to fillParentMaxWidth is 1/5.5,
        // about 0.18.
        CalendarComposables2.DayPriceCard(
            date = "",
            price = "",
            null,
            false,
            NoOpAction,
            modifier = Modifier
                .then(
                    with(itemScope) { Modifier.fillParentMaxWidth(
                        1 / 5.5f
                    ) }
                )
                .padding(horizontal = 8.dp
                )
        )
    }
}
