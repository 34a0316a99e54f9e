package app.calendar.ui

import android.graphics.Rect
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.calendar.CellPosition
import app.calendar.selection.RangeCalendarSelection
import app.common.result.AppOptions
import app.common.result.Result2
import app.common.result.ValueSpec
import app.di.FormatUtils
import app.model.DayEntity
import app.model.MonthEntity
import app.model.SimpleDayEntity
import app.theme.ButtonWithColors
import app.ui2.OtgBottomAppBar
import app.ui2.PairAction
import java.util.Date

// Written from their callers in CalendarKt (the date range picker and its month list).

/** The date range picker's state: the loaded months, the picked cells and whether debug labels show. */
data class DatePickerState(
    val selection: RangeCalendarSelection,
    val rawCalendar: Result2<List<MonthEntity<SimpleDayEntity>>>,
    val showDebugInfo: Boolean,
) {
    /** The check-in field's click: the selection starts again. */
    fun clearStart() = copy(selection = RangeCalendarSelection.empty())

    /** The check-out field's click: only the picked check-in stays. */
    fun clearEnd() = copy(selection = selection.rangeStart()?.let { RangeCalendarSelection.empty().toggle(it.packed) } ?: selection)

    /** A day's tap: the first picks the check-in, the second the check-out, a third starts again. */
    fun select(position: CellPosition) = copy(selection = selection.toggle(position.packed))
}

@Composable
internal fun DateRangePickerTitle() {
    Text(stringResource(R.string.stay_dates_title))
}

/** The top bar's debug switch, shown only in a debug build (as the search flow's own top bar). */
@Composable
internal fun RowScope.DateRangePickerActions(state: MutableState<DatePickerState>, appOptions: AppOptions) {
    val isDebugMode = remember { false }
    if (isDebugMode) {
        Switch(checked = state.value.showDebugInfo, onCheckedChange = { state.value = state.value.copy(showDebugInfo = it) })
    }
}

/** Submit sends the picked range (enabled once both ends are picked); the other button clears the dates. */
@Composable
internal fun DateRangePickerBottomBar(
    state: MutableState<DatePickerState>,
    onSubmitDateRange: (ValueSpec.Range<Date>) -> Unit,
    onDismiss: () -> Unit,
    onSubmitClearedDateRange: () -> Unit,
) {
    val current = state.value
    val months = current.rawCalendar.getOrNull()
    val start = current.selection.rangeStart()
    val end = current.selection.rangeEnd()
    OtgBottomAppBar {
        PairAction(
            primary = {
                ButtonWithColors(
                    onClick = {
                        if (months != null && start != null && end != null) {
                            onSubmitDateRange(ValueSpec.Range(months[start.monthIndex].days[start.dayIndex].date, months[end.monthIndex].days[end.dayIndex].date))
                            onDismiss()
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = start != null && end != null,
                ) { Text(stringResource(R.string.search_dates_apply)) }
            },
            secondary = {
                ButtonWithColors(
                    onClick = {
                        state.value = current.clearStart()
                        onSubmitClearedDateRange()
                        onDismiss()
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.clear_date)) }
            },
        )
    }
}

/** A month's cells in its seven-column grid: the leading blanks of its first week, then its days. */
@Composable
internal fun MonthItemContent(
    month: MonthEntity<SimpleDayEntity>,
    cellModifier: Modifier,
    monthIndex: Int,
    today: CellPosition,
    selection: RangeCalendarSelection,
    dayAt: (CellPosition) -> DayEntity<SimpleDayEntity>,
    showDebugInfo: Boolean,
    onDaySelect: (CellPosition) -> Unit,
) {
    repeat(month.weekOffset) { Spacer(cellModifier) }
    month.days.forEachIndexed { dayIndex, day ->
        val position = CellPosition(CellPosition.pack(monthIndex, dayIndex))
        DayCell(cellModifier, today, position, selection, dayAt, day, showDebugInfo) { onDaySelect(position) }
    }
}

/** The day's number, in the digits of the app's locale. */
@Composable
internal fun DayLabel(day: DayEntity<SimpleDayEntity>) {
    Text(FormatUtils.formatLocalized(day.day))
}

/**
 * Behind a day cell: a diagonal stroke over a past day, the nights count above the range's last
 * day, and with [showDebugInfo] the holiday mark in the cell's corner.
 */
internal fun DrawScope.drawDayDecorations(
    isPast: Boolean,
    pastColor: Color,
    pastAlpha: Float,
    selection: RangeCalendarSelection,
    position: CellPosition,
    textBounds: Rect,
    coordinatesRef: Ref<LayoutCoordinates>,
    labelColor: Color,
    padding: Dp,
    showDebugInfo: Boolean,
    day: DayEntity<SimpleDayEntity>,
    nightsCount: MutableState<Int>,
) {
    if (isPast) {
        drawLine(pastColor, center.copy(x = 0f, y = size.height), center.copy(x = size.width, y = 0f), 1.dp.toPx(), alpha = pastAlpha)
    }
    if (selection.isRangeEnd(position.packed) && nightsCount.value > 0 && coordinatesRef.value != null) {
        val text = FormatUtils.formatLocalized(nightsCount.value)
        labelTextPaint.getTextBounds(text, 0, text.length, textBounds)
        drawContext.canvas.nativeCanvas.drawText(text, (size.width - textBounds.width()) / 2f, -padding.toPx(), labelTextPaint)
    }
    if (showDebugInfo && day.data.isHoliday) {
        drawCircle(labelColor, 2.dp.toPx(), center.copy(y = 4.dp.toPx()))
    }
}
