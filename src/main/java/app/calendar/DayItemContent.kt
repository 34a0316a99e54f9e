package app.calendar

import E.c_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DayItemContent : @Composable (c_2, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: c_2, index: Int) {
        // Blank date and price with a no-op action; the fraction passed to itemScope.a is 1/5.5,
        // about 0.18.
        CalendarComposables2.DayPriceCard(
            date = "",
            price = "",
            null,
            false,
            NoOpAction,
            modifier = f_2
                .h(
                    itemScope.a(
                        Modifier,
                        1 / 5.5f
                    )
                    ,
                    8f
                )
        )
    }
}
