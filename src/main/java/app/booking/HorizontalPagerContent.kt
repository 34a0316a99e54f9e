/*
 * Supplies per-page pager content: given a page index, it renders WeekdayHeader for that month,
 * sharing one set of day states, selection config and cell styles across pages.
 */
package app.booking

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.DayState
import app.model.MonthEntity
import app.calendar.selection.CalendarSelection
import app.util.CellStyle
import app.calendar.cell.CellPosition
import java.util.Date

class HorizontalPagerContent(
    private val months: List<MonthEntity<DayState>>,
    private val initialPage: Int,
    private val dayStates: Map<Date, DayState>,
    private val config: CalendarSelection,
    private val onPageChange: (Int, Int) -> Unit,
    private val selections: Map<CellPosition, CellStyle>
) {
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        pageIndex: Int
    ) {
        // The month is read by position, so pageIndex must lie within months; onToggle prefixes
        // this page's index, e.g. page 3 toggling value 5 calls onPageChange(3, 5).
        WeekdayHeader(
            modifier = Modifier.padding(8.dp),
            monthEntity = months[pageIndex],
            currentPage = initialPage,
            dayStates = dayStates,
            pageIndex = pageIndex,
            config = config,
            onToggle = { newPage -> onPageChange(pageIndex, newPage) },
            selections = selections
        )
    }
}
