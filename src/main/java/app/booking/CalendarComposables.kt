/*
 * Builds pieces of the booking calendar screen in Jetpack Compose: a legend row, a toggle between
 * discrete and range selection, and a paged view of months. MonthsList owns the pager state and
 * its coroutine scope. It feeds the current page into MonthHeader for the title and arrow buttons,
 * and renders one WeekdayHeader per pager page. WeekdayHeader draws the weekday labels and hands
 * the day cells to CalendarGrid, using the page index as the month offset. Day clicks travel
 * upward as a month offset plus a day of month, and the selection mode is only read through type
 * checks on CalendarSelection.
 */
package app.booking

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.CalendarDay
import app.calendar.selection.CalendarSelection
import app.calendar.selection.DiscreteCalendarSelection
import app.calendar.selection.RangeCalendarSelection
import app.common.result.ConsumableEvent
import app.icons3.LateCheckoutIcon
import app.model.MonthEntity
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui2.BoxedContent
import app.ui2.ContentButton
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import ir.cyvimex.app.R

/**
 * Legend row of three marker and label pairs, all tinted with the theme's primary color. Each
 * marker is followed by a 4dp gap and each label by an 8dp gap before the next pair.
 */
@Composable
fun SettingsHeader() {
    Row(
        Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            LateCheckoutIcon,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = LocalAppColors.current.primary
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.my_kotlin_calendar),
            color = LocalAppColors.current.primary,
            fontSize = 12.sp
        )
        Spacer(Modifier.width(8.dp))
        // Legend sample: an empty bordered day cell
        Box(
            Modifier
                .size(16.dp)
                .border(1.dp, LocalAppColors.current.outline, MaterialTheme.shapes.small)
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.calendar_legend_available),
            color = LocalAppColors.current.primary,
            fontSize = 12.sp
        )
        Spacer(Modifier.width(8.dp))

        // Third legend marker, described by the update-failed label right after it.
        LinearProgress(size = 16.dp)

        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.update_failed),
            color = LocalAppColors.current.primary,
            fontSize = 12.sp
        )
    }
}

/**
 * Pager of months where the page index equals the index into monthsState, and that same index is
 * reported to dayClick as offsetMonth. monthsState must not be empty, because the header reads
 * monthsState[page] before any page is drawn.
 */
@Composable
@OptIn(ExperimentalPagerApi::class)
fun MonthsList(
    monthsState: List<MonthEntity<DayState>>,
    todayOffset: Int,
    calendarPatch: Map<OffsetDate, DayState>,
    selectionState: CalendarSelection,
    dayClick: (offsetMonth: Int, dayOfMonth: Int) -> Unit,
    modifier: Modifier,
    daysBound: Map<OffsetDate, DayState>,
    bound: ConsumableEvent<*>?
) {
    Column(modifier.fillMaxWidth()) {
        val pagerState = rememberPagerState()
        val scope = rememberCoroutineScope()
        val page = pagerState.currentPage
        val pageCount = pagerState.pageCount

        // consume() is called on every composition. When it yields non-null, the pager jumps back
        // to the first month without animation. The scroll is a suspend call, so it is launched in
        // the remembered scope rather than run during composition.
        if (bound?.consume() != null) {
            scope.launch { pagerState.scrollToPage(0) }
        }

        // pageCount comes from the pager built below with count = monthsState.size, so page stays
        // a valid index while that list keeps its size.
        val monthName = monthsState[page].name
        // Example: with 12 months on page 11, hasNext is false and hasPrevious is true, so only
        // the left arrow is enabled.
        val hasNext = page < pageCount - 1
        val hasPrevious = page > 0

        MonthHeader(
            monthName,
            hasNext,
            hasPrevious,
            {
                // The lambda captures page and pageCount from this composition, and the bound is
                // checked again before scrolling. A click that arrives after the pager has moved
                // therefore cannot target a page outside 0 to pageCount - 1.
                if (page < pageCount - 1) {
                    scope.launch { pagerState.animateScrollToPage(page + 1) }
                }
            },
            {
                if (page > 0) {
                    scope.launch { pagerState.animateScrollToPage(page - 1) }
                }
            }
        )

        // Each page wraps dayClick so the grid only reports a day number, and the page's own index
        // is added as the month offset.
        HorizontalPager(
            count = monthsState.size,
            modifier = Modifier.fillMaxWidth(),
            state = pagerState
        ) { pageIndex ->
            WeekdayHeader(
                Modifier,
                monthsState[pageIndex],
                todayOffset,
                calendarPatch,
                pageIndex,
                selectionState,
                { day -> dayClick(pageIndex, day) },
                daysBound
            )
        }
    }
}

/**
 * Two equal-width buttons sharing one rounded outline. The button whose CalendarSelection subclass
 * matches selectionState is filled with the primary color and shows white content. If
 * selectionState is neither subclass, both buttons stay white.
 */
@Composable
fun TypeSelector(modifier: Modifier, selectionState: CalendarSelection, discreteTypeClick: () -> Unit, rangeTypeClick: () -> Unit) {

    Row(
        modifier.padding(horizontal = 24.dp, vertical = 16.dp)
            .border(1.dp, LocalAppColors.current.primary, RoundedCornerShape(8.dp))
    ) {

        // Example: for a RangeCalendarSelection, discreteSelected is false and rangeSelected is
        // true, so only the right button is filled.
        val discreteSelected = selectionState is DiscreteCalendarSelection
        ContentButton(
            onClick = discreteTypeClick,
            modifier = Modifier.weight(1f, true),
            shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (discreteSelected) LocalAppColors.current.primary else Color.White,
                contentColor = if (discreteSelected) Color.White else LocalAppColors.current.primary
            )
        ) {
            Text(stringResource(R.string.calendar_type_discrete))
        }

        val rangeSelected = selectionState is RangeCalendarSelection
        ContentButton(
            onClick = rangeTypeClick,
            modifier = Modifier.weight(1f, true),
            shape = RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (rangeSelected) LocalAppColors.current.primary else Color.White,
                contentColor = if (rangeSelected) Color.White else LocalAppColors.current.primary
            )
        ) {
            Text(stringResource(R.string.calendar_type_range))
        }
    }

}


/**
 * Title bar for the pager. Each arrow is disabled by its flag rather than hidden, so the label
 * keeps its centered position between the two buttons.
 */
@Composable
fun MonthHeader(label: String, hasNext: Boolean, hasPrevious: Boolean, onNext: () -> Unit, onPrevious: () -> Unit) {

    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onPrevious, enabled = hasPrevious) {
            Icon(Icons.Default.KeyboardArrowLeft, contentDescription = null)
        }
        Text(
            label,
            modifier = Modifier.weight(1f, true),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.title
        )
        IconButton(onClick = onNext, enabled = hasNext) {
            Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
        }
    }
}


/**
 * One month page: a Sunday-first row of weekday labels above the day grid. monthOffset is the
 * pager index of this month, and onDayClick receives a day of month.
 */
@Composable
fun WeekdayHeader(
    modifier: Modifier,
    month: MonthEntity<DayState>,
    todayOffset: Int,
    calendarPatch: Map<OffsetDate, DayState>,
    monthOffset: Int,
    selection: CalendarSelection,
    onDayClick: (Int) -> Unit,
    daysBound: Map<OffsetDate, DayState>
) {
    Column(modifier) {
        Row(Modifier) {
            // Each label takes weight 1f, giving seven equal columns, and is limited to one line
            // so long names cannot change the row height.
            listOf(
                R.string.cal_sunday,
                R.string.cal_monday,
                R.string.cal_tuesday,
                R.string.cal_wednesday,
                R.string.cal_thursday,
                R.string.cal_friday,
                R.string.cal_saturday
            ).forEach { labelRes ->
                Text(
                    stringResource(labelRes),
                    modifier = Modifier.weight(1f).padding(4.dp),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = LocalAppTypography.current.label
                )
            }
        }

        // Start of the current day
        val calendarDate = Calendar.getInstance().apply {
            // Produces midnight today in the device's default time zone, recomputed on each
            // composition. Example: 14:37:12.500 becomes 00:00:00.000 on the same date.
            time = Date()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val refTime = calendarDate.time
        CalendarDay(refTime)

        // The 7 matches the seven weekday labels above. The grid receives both todayOffset and the
        // midnight reference time.
        BoxedContent(7) {
            CalendarGrid(
                month, calendarPatch, monthOffset, daysBound, todayOffset, refTime, onDayClick, selection
            )
        }
    }
}
