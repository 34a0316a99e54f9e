/*
 * Draws a bottom-sheet calendar from a loaded list of months and keeps the pick in progress as a
 * RangeCalendarSelection in Compose state, turning it back into dates only when the button is
 * pressed. Day cells are keyed by CellPosition.pack(monthIndex, dayIndex), and the same indices
 * later index into the months list, so selection keys stay valid only for the list they were made
 * from. An error shows a retry that calls onRetryFetchRawCalendar, and the button's click ends by
 * calling onDismiss on either path.
 */
package app.datepicker2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.calendar.CellPosition
import app.calendar.selection.RangeCalendarSelection
import app.common.result.Result2
import app.common.result.ValueSpec
import app.di.FormatUtils
import app.errors.resolveText
import app.model.MonthEntity
import app.model.SimpleDayEntity
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui2.ErrorWithRetry
import java.util.Date

/**
 * The search screen's date sheet (the date chip's): the loaded calendar's months, a tap picks the
 * check-in and a second the check-out (RangeCalendarSelection); the button sends the picked range
 * and closes the sheet, or with no range picked sends none (a search without dates).
 */
@Composable
fun CalendarBottomSheet(
    rawCalendar: Result2<List<MonthEntity<SimpleDayEntity>>>,
    range: ValueSpec.Range<Date>?,
    showDebugInfo: Boolean,
    onSubmitDateRange: (ValueSpec.Range<Date>?) -> Unit,
    onSubmitClearedDateRange: () -> Unit,
    onRetryFetchRawCalendar: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The search's range preselected once the months are loaded; a new calendar or range resets it.
    val selection = remember(rawCalendar, range) {
        // With the months loaded and a range given, selectionFor finds both dates' cells. If the
        // calendar is not loaded, no range was given, or either date falls outside the months, the
        // sheet opens with an empty selection.
        mutableStateOf(rawCalendar.getOrNull()?.let { months -> range?.let { selectionFor(it, months) } } ?: RangeCalendarSelection())
    }
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.date_filter_button_text), Modifier.weight(1f), style = LocalTypography.current.headerSm)
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
        // Any other result draws no months, yet the button below is still shown and can submit.
        when (rawCalendar) {
            is Result2.Ok -> rawCalendar.data.forEachIndexed { monthIndex, month ->
                Text("${month.name} ${month.year}", Modifier.fillMaxWidth().padding(vertical = 12.dp), textAlign = TextAlign.Center)
                // Seven columns a week: the month's leading offset, then its days.
                val cells = List<Int?>(month.weekOffset) { null } + month.days.indices
                // For example, weekOffset 3 and 30 days give 33 cells, so five rows of seven with
                // three cells in the last. getOrNull turns the missing columns into empty boxes,
                // which keeps every row seven columns wide.
                cells.chunked(7).forEach { week ->
                    Row(Modifier.fillMaxWidth()) {
                        for (column in 0 until 7) {
                            val dayIndex = week.getOrNull(column)
                            Box(Modifier.weight(1f).aspectRatio(0.85f).padding(2.dp), contentAlignment = Alignment.Center) {
                                if (dayIndex != null) {
                                    // The packed month and day index is the key the selection
                                    // stores and tests, so a tap toggles exactly this cell.
                                    val packed = CellPosition.pack(monthIndex, dayIndex)
                                    val selected = selection.value.isSelected(packed)
                                    val day = month.days[dayIndex]
                                    Text(
                                        FormatUtils.formatLocalized(day.day),
                                        Modifier
                                            .fillMaxWidth()
                                            .background(if (selected) colors.primary else colors.surface, RoundedCornerShape(8.dp))
                                            .selectable(selected) { selection.value = selection.value.toggle(packed) }
                                            .padding(vertical = 8.dp),
                                        color = if (selected) colors.onPrimary else if (day.data.isHoliday) colors.accent else colors.textPrimary,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }
                }
            }
            is Result2.Error -> ErrorWithRetry(resolveText(rawCalendar.error), stringResource(R.string.search_dates_retry), onRetryFetchRawCalendar)
            else -> {}
        }
        // Null when nothing is picked; it decides both the button's action and its label.
        val picked = selection.value.takeIf { it.hasSelection() }
        Button(
            onClick = {
                val months = rawCalendar.getOrNull()
                if (picked != null && months != null) {
                    // The !! rely on hasSelection having been true when picked was taken. The
                    // start and end cells' indices map back into the same months list.
                    val start = picked.rangeStart()!!
                    val end = picked.rangeEnd()!!
                    onSubmitDateRange(ValueSpec.Range(months[start.monthIndex].days[start.dayIndex].date, months[end.monthIndex].days[end.dayIndex].date))
                } else {
                    // No range: the search goes on without dates.
                    selection.value = selection.value.cleared()
                    onSubmitDateRange(null)
                    onSubmitClearedDateRange()
                }
                onDismiss()
            },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        ) {
            Text(stringResource(if (picked != null) R.string.search_dates_apply else R.string.search_dates_none))
        }
    }
}

/** The loaded months' cells of [range]'s first and last day, or null when either is not among them. */
private fun selectionFor(range: ValueSpec.Range<Date>, months: List<MonthEntity<SimpleDayEntity>>): RangeCalendarSelection? {
    fun cell(date: Date): CellPosition? {
        // java.sql.Date.toString gives a yyyy-mm-dd text in the default time zone, so the match
        // ignores the time of day. The first day with that text wins.
        val day = java.sql.Date(date.time).toString()
        months.forEachIndexed { m, month ->
            month.days.forEachIndexed { d, entity -> if (java.sql.Date(entity.date.time).toString() == day) return CellPosition(CellPosition.pack(m, d)) }
        }
        return null
    }
    val start = cell(range.start) ?: return null
    val end = cell(range.end) ?: return null
    // The sorted set puts the earlier cell first whatever the argument order, and a one-day range
    // gives a single-element set.
    return RangeCalendarSelection(sortedSetOf(start, end))
}
