/*
 * Draws a date-range picker sheet. renderRawCalendar keeps one DateRangeSheetState and shares it
 * with the top bar, the action bar and the content. renderMonths lays out a lazy list of month
 * grids. renderMonthHeader lays each month out in seven columns of renderDayCell cells. One
 * reference date from initialDate and a date-to-day lookup are passed down that chain, so every
 * cell is compared against the same date. The cells also share the top-level labelPaint, which the
 * first cell themes for the rest of the process.
 */
package app.datepicker2

import G1.g_2
import J0.G0
import Q.i0_2
import app.search.ui.EmptyAction2
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dates.CalendarDate
import dates.initialDate
import dates.selectionFor
import display.getThemeColor
import display.getThemeResourceId
import display.spToPx
import app.model.DayEntity
import app.model.MonthEntity
import app.model.SimpleDayEntity
import modifiers.borderStroke
import modifiers.clipTo
import scroll.rememberSheetScrollState
import app.calendar.selection.RangeCalendarSelection
import state.DateFilter
import state.LoadState
import theme.AppTheme
import theme.LocalAppColors
import ui.CalendarGrid
import util.daysBetween
import androidx.compose.ui.graphics.Paint as ComposePaint

/**
 * One paint shared by every cell's debug label. It is left-aligned at 13sp, and renderDayCell
 * fills in its colour and typeface on first use.
 */
val labelPaint =
    TextPaint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        textAlign = Paint.Align.LEFT
        textSize = 13f.spToPx()
    }

/**
 * A half-transparent black framework paint with a 6sp text size, built through a Compose Paint so
 * that a Compose colour can be used.
 */
val dotPaint: Paint =
    ComposePaint()
        .also { it.color = Color.Black.copy(alpha = 0.5f) }
        .asFrameworkPaint()
        .also { it.textSize = 6f.spToPx() }

@Composable
fun renderMonths(
    modifier: Modifier,
    months: List<MonthEntity<SimpleDayEntity>>,
    selection: RangeCalendarSelection,
    showDebugInfo: Boolean,
    onDaySelect: (CalendarDate) -> Unit,
) {
    // Keyed on months, so the reference date is computed again only when a new month list arrives.
    val calendarSelectionState =
        remember(months) {
            mutableStateOf(initialDate(months))
        }

    LazyColumn(modifier = modifier) {
        // The lookup scans every month's days in order and returns the first day whose date
        // matches, or null when the date is not in the list.
        itemsIndexed(months) { index, month ->
            renderMonthHeader(
                Modifier,
                month,
                index,
                calendarSelectionState.value,
                selection,
                showDebugInfo,
                { date -> months.firstNotNullOfOrNull { item -> item.days.firstOrNull { it.date == date } } },
                onDaySelect,
            )
        }
    }
}

@Composable
fun renderRawCalendar(
    rawCalendar: LoadState<List<MonthEntity<SimpleDayEntity>>>,
    range: DateFilter.Timebox?,
    showDebugInfo: Boolean,
    onSubmitDateRange: (newRange: DateFilter.Timebox) -> Unit,
    onSubmitClearedDateRange: EmptyAction2,
    onRetryFetchRawCalendar: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Preselects the given range once the months are loaded, otherwise starts with an empty selection.
    val presetSelection =
        remember(rawCalendar, range) {
            val selection =
                rawCalendar.successOrNull()?.data?.let { months -> range?.let { selectionFor(it, months) } }
                    ?: RangeCalendarSelection(0)
            // The toggle always starts unchecked. Because the state is keyed on rawCalendar and
            // range, any change to either rebuilds it and drops the user's current selection and
            // toggle.
            mutableStateOf(DateRangeSheetState(selection, rawCalendar, false))
        }

    val scrollState = rememberSheetScrollState()
    // derivedStateOf makes the top bar recompose only when the elevation flag flips, not on every
    // scroll pixel.
    val possibleTypeFromDate = remember { derivedStateOf { scrollState.value > 0 } }

    Scaffold(
        topBar = {
            BottomSheetTopAppBar(onClose = onDismiss, elevated = possibleTypeFromDate.value) {
                // The same MutableState instance reaches all three slots, so a change made in one
                // of them is seen by the others.
                BottomSheetTopAppBarContent(showDebugInfo, presetSelection)
            }
        },
        bottomBar = {
            DateRangeActions(presetSelection, onSubmitDateRange, onDismiss, onSubmitClearedDateRange)
        },
        backgroundColor = Color.Transparent,
    ) { contentPadding ->
        RawCalendarContent(contentPadding, presetSelection, onRetryFetchRawCalendar)
    }
}

@Composable
fun renderDayCell(
    modifier: Modifier,
    startColor: CalendarDate,
    endColor: CalendarDate,
    selection: RangeCalendarSelection,
    onDayClick: (CalendarDate) -> DayEntity<SimpleDayEntity>?,
    day: DayEntity<SimpleDayEntity>,
    showDebugInfo: Boolean,
    onClick: (() -> Unit)?,
) {
    val shape = AppTheme.shapes.small
    // A cell is outlined as today when its date equals the reference date passed down from
    // renderMonths.
    val isToday = startColor == endColor
    val isSelected = selection.isSelected(endColor)
    val todayBorder =
        if (isToday) {
            Modifier.border(borderStroke(1, AppTheme.colors.accent), shape)
        } else {
            Modifier
        }

    // The range ends are resolved to their day entities through the lookup, and each is resolved
    // again only when that end of the selection changes.
    val rangeStartDay =
        remember(selection.startDate) {
            mutableStateOf(selection.startDate?.let { onDayClick(it) })
        }
    val rangeEndDay =
        remember(selection.endDate) {
            mutableStateOf(selection.endDate?.let { onDayClick(it) })
        }
    // If either end is missing, the length is 0. Otherwise daysBetween is applied to the two
    // dates. For example, a range from the 3rd to the 8th gives whatever daysBetween returns for
    // those dates.
    val rangeLength =
        remember(rangeStartDay.value, rangeEndDay.value) {
            mutableStateOf(
                if (rangeStartDay.value == null || rangeEndDay.value == null) {
                    0
                } else {
                    daysBetween(
                        requireNotNull(rangeStartDay.value).date,
                        requireNotNull(rangeEndDay.value).date,
                    )
                },
            )
        }

    // This is true for dates that sort before the reference date. Such cells get a diagonal stroke
    // and secondary text colour, and they cannot be selected.
    val isStart = endColor.value.compareTo(startColor.value) < 0
    val isRangeStart = selection.isRangeStart(endColor)
    val isRangeEnd = selection.isRangeEnd(endColor)
    val accentContainer = AppTheme.colors.accentContainer
    val accent = AppTheme.colors.accent
    val disabledOnAccent = AppTheme.colors.disabledOnAccent
    val disabledText = AppTheme.colors.disabledText
    // Range ends get a solid accent fill, and days inside the range get accentContainer.
    // Unselected days get no fill.
    val background =
        if (!isRangeStart && !isRangeEnd) {
            if (isSelected) Modifier.background(accentContainer, shape) else Modifier
        } else {
            Modifier.background(accent, shape)
        }
    val strokeWidth = i0_2.d(0, currentComposer)
    val secondaryText = AppTheme.colors.secondaryText
    val outline = AppTheme.colors.outline

    val bounds = remember { Rect() }
    val context = LocalContext.current
    val paint: Paint = labelPaint
    // The shared label paint is themed lazily on first use.
    if (paint.typeface == null) {
        paint.color = context.getThemeColor(2130903248)
        paint.typeface = g_2.b(context, context.getThemeResourceId(android.R.attr.fontFamily))
    }
    val dayCoordinates = remember { G0<LayoutCoordinates>() }
    val cellPadding = 2.dp

    // Padding comes before the background, so the fill and the today border are inset by 2dp
    // inside the grid slot.
    Column(
        modifier =
            modifier
                .padding(cellPadding)
                .then(background)
                .then(todayBorder)
                .onGloballyPositioned { dayCoordinates.value = it }
                .drawBehind {
                    // The stroke runs from the bottom-left corner to the top-right corner of the
                    // cell.
                    if (isStart) {
                        drawLine(secondaryText, Offset(0f, size.height), Offset(size.width, 0f), strokeWidth)
                    }
                    // In debug mode, selected cells get an outline and the range length. The text
                    // bounds are measured first, so the baseline at the label's height keeps the
                    // text inside the top of the cell.
                    if (showDebugInfo && selection.isSelected(endColor)) {
                        val label = rangeLength.value.toString()
                        labelPaint.getTextBounds(label, 0, label.length, bounds)
                        drawRect(outline, style = Stroke(strokeWidth))
                        drawIntoCanvas {
                            it.nativeCanvas.drawText(label, cellPadding.toPx(), bounds.height().toFloat(), labelPaint)
                        }
                    }
                }
                .clipTo(shape)
                .then(
                    if (onClick != null) {
                        // Disabled days arrive with onClick null and get no selectable at all.
                        // Enabled days before the reference date are selectable but switched off.
                        Modifier.selectable(selected = isSelected, enabled = !isStart, onClick = onClick::invoke)
                    } else {
                        Modifier
                    },
                ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Past days, range ends, days inside the range and disabled days each get their own text color.
        val textColor =
            if (isStart) {
                AppTheme.colors.secondaryText
            } else {
                // Disabled range ends use disabledOnAccent, and enabled ends use onAccent. Every
                // other non-disabled day gets accent whether or not it is selected. Only disabled
                // days outside the range ends fall back to disabledText.
                val isDisabled = day.data.isDisabled
                if (isDisabled && isRangeStart) {
                    disabledOnAccent
                } else if (isDisabled && isRangeEnd) {
                    disabledOnAccent
                } else if (!isRangeStart && !isRangeEnd) {
                    if (isSelected) {
                        accent
                    } else if (isDisabled) {
                        disabledText
                    } else {
                        accent
                    }
                } else {
                    AppTheme.colors.onAccent
                }
            }
        CompositionLocalProvider(LocalContentColor provides textColor) {
            Text(text = day.label)
        }
    }
}

@Composable
fun renderMonthHeader(
    modifier: Modifier,
    day: MonthEntity<SimpleDayEntity>,
    index: Int,
    startColor: CalendarDate,
    selection: RangeCalendarSelection,
    showDebugInfo: Boolean,
    onDayClick: (CalendarDate) -> DayEntity<SimpleDayEntity>?,
    onDaySelect: (CalendarDate) -> Unit,
) {
    // A ratio of 0.85 makes each cell slightly taller than it is wide.
    val cellModifier = Modifier.aspectRatio(0.85f)
    // Days are placed in order into seven columns, one per weekday label.
    CalendarGrid(7, modifier) {
        day.days.forEach { cell ->
            renderDayCell(
                cellModifier,
                startColor,
                cell.date,
                selection,
                onDayClick,
                cell,
                showDebugInfo,
                if (cell.data.isDisabled) null else { { onDaySelect(cell.date) } },
            )
        }
    }
}

@Composable
fun renderWeekdayLabels() {
    // Weekday label string resources
    val labels =
        listOf(
            2131888438,
            2131888432,
            2131888433,
            2131888434,
            2131888435,
            2131888436,
            2131888437,
        )

    CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.secondaryText) {
        Row {
            // Equal weights give each of the seven labels the same width, so they line up with the
            // grid's columns.
            labels.forEach {
                Text(
                    text = stringResource(it),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
