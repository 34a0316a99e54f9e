/*
 * Renders a date-range picker that shows a loader, an error with retry, or, once calendar data is
 * loaded, two date fields above a scrolling list of month grids. All picker state sits in one
 * DatePickerState inside pickerStateHolder. Day taps replace it with select, and field taps
 * replace it with clearStart or clearEnd. The top-bar actions and bottom bar receive the same
 * holder. MonthList, MonthSection and DayCell pass down a RangeCalendarSelection and CellPosition
 * values whose packed long holds a month index in the high 32 bits and a day index in the low 32
 * bits. DayCell draws with the shared paints defined at the end.
 */
package app.calendar.ui

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint as ComposePaint
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import app.calendar.CellPosition
import app.calendar.grid.findTodayPosition
import app.calendar.grid.selectionFromRange
import app.calendar.selection.RangeCalendarSelection
import app.errors.resolveText as errorMessage
import app.common.result.AppOptions
import app.common.result.Result2
import app.common.result.ValueSpec as ValueSelection
import app.common.spToPx
import app.common.getThemeColor as themeColor
import app.common.getThemeResourceId as themeResourceId
import app.model.DayEntity
import app.model.MonthEntity
import app.model.SimpleDayEntity
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.ui.components.VerticalGrid as AppCard
import androidx.compose.material.TopAppBar as AppTopBar
import app.ui2.ErrorWithRetry as ErrorState
import app.ui2.BottomSheetIndicator as Loader
import icons2.CheckOutIcon.CheckOutIcon as EndDateIcon
import icons2.CheckInIcon.CheckInIcon as StartDateIcon
import app.ui.inputs.DateField
import app.ui.component.CloseButton
import app.util.date.DateHelper
import java.util.Date

/**
 * Lays out one MonthSection per month in a lazy column. It gives each section the same selection,
 * today position and a dayAt lookup that decodes packed positions against this months list.
 */
@Composable
internal fun MonthList(
    modifier: Modifier,
    months: List<MonthEntity<SimpleDayEntity>>,
    selection: RangeCalendarSelection,
    showDebugInfo: Boolean,
    onDaySelect: (CellPosition) -> Unit
) {
    // findTodayPosition runs again only when a different months list instance arrives. Between
    // recompositions for the same list, the stored position is reused.
    val todayPosition = remember(months) { mutableStateOf(findTodayPosition(months)) }
    val monthsRef = months
    LazyColumn(modifier = modifier) {
        val count = monthsRef.size
        // With key = null, items are identified by index. The contentType is the month object
        // itself.
        items(
            count = count,
            key = null,
            contentType = { i -> monthsRef[i] },
            itemContent = { index ->
                MonthSection(
                    modifier = Modifier,
                    month = monthsRef[index],
                    monthIndex = index,
                    today = todayPosition.value,
                    selection = selection,
                    showDebugInfo = showDebugInfo,
                    dayAt = { position ->
                        monthsRef[(position.packed shr 32).toInt()].days[(position.packed and 4294967295L).toInt()]
                    },
                    onDaySelect = onDaySelect
                )
            }
        )
    }
}

/**
 * Hosts the whole picker and owns its state. The incoming range is only a starting point. Edits
 * stay in pickerStateHolder until the bottom bar submits, clears or dismisses.
 */
@Composable
fun DateRangePicker(
    rawCalendar: Result2<List<MonthEntity<SimpleDayEntity>>>,
    selectedRange: ValueSelection.Range<Date>?,
    appOptionsProvider: AppOptions,
    onSubmitDateRange: (ValueSelection.Range<Date>) -> Unit,
    onSubmitClearedDateRange: () -> Unit,
    onRetryFetchRawCalendar: () -> Unit,
    onDismiss: () -> Unit
) {
    // Keyed on rawCalendar and selectedRange, so a new calendar result or a new external range
    // rebuilds the state and drops any selection made inside the picker.
    val pickerStateHolder = remember(rawCalendar, selectedRange) {
        mutableStateOf(
            DatePickerState(
                selection = initialSelection(rawCalendar, selectedRange),
                rawCalendar = rawCalendar,
                showDebugInfo = false
            )
        )
    }
    val scrollState = rememberScrollState()
    // Mirrors the month list's scroll offset into scrollState.
    val scrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * A downward scroll moves content up, so consumed.y is negative and the negation
             * raises scrollState. ScrollState keeps its value at or above zero. Returning
             * Offset.Zero means this connection takes none of the leftover scroll from the parent.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                scrollState.dispatchRawDelta(-consumed.y)
                return Offset.Zero
            }
        }
    }
    // The top bar gets its elevation only once the list has scrolled past its first pixel; at
    // offset zero it stays flat.
    val derived = remember { derivedStateOf { scrollState.value > 0 } }
    Scaffold(
        topBar = {
            AppTopBar(
                elevation = if (derived.value) AppBarDefaults.TopAppBarElevation else 0.dp,
                title = { DateRangePickerTitle() },
                navigationIcon = { CloseButton(onClick = onDismiss) },
                actions = { DateRangePickerActions(pickerStateHolder, appOptionsProvider) }
            )
        },
        bottomBar = {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // The bottom bar is composed under a right-to-left layout direction, so its rows
                // place children in mirrored order.
                DateRangePickerBottomBar(
                    pickerStateHolder,
                    onSubmitDateRange,
                    onDismiss,
                    onSubmitClearedDateRange
                )
            }
        },
        backgroundColor = Color.Transparent
    ) { innerPadding ->
        when (val result = pickerStateHolder.value.rawCalendar) {
            is Result2.Loading -> {
                // Loading fills the content area and centres the indicator in it.
                Box(modifier = Modifier.fillMaxSize()) {
                    Loader(modifier = Modifier.align(Alignment.Center))
                }
            }
            is Result2.Ok -> {
                // Each edge of the scaffold's inner padding is applied explicitly. Start and end
                // are resolved against the current layout direction.
                Column(
                    modifier = Modifier
                        .padding(
                            PaddingValues(
                                start = innerPadding.calculateStartPadding(LocalLayoutDirection.current),
                                top = innerPadding.calculateTopPadding(),
                                end = innerPadding.calculateEndPadding(LocalLayoutDirection.current),
                                bottom = innerPadding.calculateBottomPadding()
                            )
                        )
                        .fillMaxSize()
                ) {
                    val spacing = 8.dp
                    val horizontalPadding = 16.dp
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = horizontalPadding, end = horizontalPadding, bottom = spacing)
                    ) {
                        // The start label is recomputed only when rangeStart changes. It reads the
                        // current holder value, so it uses the calendar that the state carries.
                        val startDate = remember(pickerStateHolder.value.selection.rangeStart()) {
                            val current = pickerStateHolder.value
                            mutableStateOf(dateFor(current.selection.rangeStart(), current.rawCalendar))
                        }
                        // Tapping the start field clears the start of the range instead of opening
                        // an editor.
                        DateField(
                            modifier = Modifier.weight(1f),
                            icon = StartDateIcon,
                            label = stringResource(2131888115),
                            placeholder = null,
                            date = startDate.value,
                            onClick = { pickerStateHolder.value = pickerStateHolder.value.clearStart() }
                        )
                        Spacer(modifier = Modifier.width(spacing))
                        // The end label mirrors the start label and is keyed on rangeEnd.
                        val endDate = remember(pickerStateHolder.value.selection.rangeEnd()) {
                            val current = pickerStateHolder.value
                            mutableStateOf(dateFor(current.selection.rangeEnd(), current.rawCalendar))
                        }
                        DateField(
                            modifier = Modifier.weight(1f),
                            icon = EndDateIcon,
                            label = stringResource(2131888116),
                            placeholder = null,
                            date = endDate.value,
                            onClick = { pickerStateHolder.value = pickerStateHolder.value.clearEnd() }
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    // The nestedScroll modifier sits on the list so its scrolls reach
                    // scrollConnection. Every day tap replaces the whole state with the result of
                    // select.
                    MonthList(
                        modifier = Modifier.fillMaxSize().nestedScroll(scrollConnection).padding(horizontal = horizontalPadding),
                        months = result.data,
                        selection = pickerStateHolder.value.selection,
                        showDebugInfo = pickerStateHolder.value.showDebugInfo,
                        onDaySelect = { position ->
                            pickerStateHolder.value = pickerStateHolder.value.select(position)
                        }
                    )
                }
            }
            is Result2.Error -> {
                // Error shows the resolved message, and its action calls the retry callback.
                ErrorState(
                    text = errorMessage(result.error),
                    hint = stringResource(2131887658),
                    onAction = onRetryFetchRawCalendar,
                    modifier = Modifier.fillMaxSize()
                )
            }
            // An empty result renders nothing in the content area.
            Result2.Empty -> {}
            else -> {}
        }
    }
}

/**
 * Draws one day: its background, a today border and text colour from its place in the selection,
 * and extra decorations painted behind through drawDayDecorations.
 */
@Composable
internal fun DayCell(
    modifier: Modifier,
    today: CellPosition,
    position: CellPosition,
    selection: RangeCalendarSelection,
    dayAt: (CellPosition) -> DayEntity<SimpleDayEntity>,
    day: DayEntity<SimpleDayEntity>,
    showDebugInfo: Boolean,
    onClick: (() -> Unit)?
) {
    val shape = AppTheme.shapes.small
    val isToday = today == position
    // isSelected is checked with the raw packed value, as are isRangeStart and isRangeEnd below.
    val isInRange: Boolean = selection.isSelected(position.packed)
    val decorated: Modifier = if (isToday) {
        Modifier.border(BorderStroke(1.dp, AppTheme.colors.primary), shape)
    } else {
        Modifier
    }
    // The range endpoints are resolved to day entities through dayAt. They are re-resolved only
    // when the endpoint positions change.
    val startDay by remember(selection.rangeStart()) {
        mutableStateOf(selection.rangeStart()?.let { dayAt(it) })
    }
    val endDay by remember(selection.rangeEnd()) {
        mutableStateOf(selection.rangeEnd()?.let { dayAt(it) })
    }
    // Stays 0 until both ends are chosen. Otherwise it is DateHelper.daysBetween of the two dates,
    // and the result is handed to drawDayDecorations.
    val nightsCount = remember(startDay, endDay) {
        mutableStateOf(
            if (startDay == null || endDay == null) {
                0
            } else {
                DateHelper.daysBetween(requireNotNull(startDay).date, requireNotNull(endDay).date)
            }
        )
    }
    // With the month in the high bits, comparing packed longs orders by month first and then day.
    // For example, month 1 day 30 sorts before month 2 day 0.
    val isPast = position.packed < today.packed
    val isStart = selection.isRangeStart(position.packed)
    val isEnd = selection.isRangeEnd(position.packed)
    val rangeColor = AppTheme.colors.primaryContainer
    val primaryColor = AppTheme.colors.primary
    val onSurfaceColor = AppTheme.colors.textPrimary
    val accentColor = AppTheme.colors.accent
    // Endpoints get the solid primary background, days between them get primaryContainer, and
    // other days get none.
    val background = if (!isStart && !isEnd) {
        if (isInRange) Modifier.background(rangeColor, shape) else Modifier
    } else {
        Modifier.background(primaryColor, shape)
    }
    val disabledAlpha = ContentAlpha.disabled
    val secondaryColor = AppTheme.colors.textSecondary
    val dividerColor = AppTheme.colors.border
    // The Rect is remembered, so the same instance is reused on every draw of this cell.
    val textBounds = remember { Rect() }
    val context: Context = LocalContext.current
    val paint = labelTextPaint
    // The shared paint picks up the theme's color and font on first use.
    if (paint.typeface == null) {
        // The colour comes from a theme attribute, and the typeface from the theme's fontFamily
        // attribute. Once a typeface is set, this block no longer runs for any cell.
        paint.color = context.themeColor(2130903248)
        paint.typeface = ResourcesCompat.getFont(context, context.themeResourceId(android.R.attr.fontFamily))
    }
    // Filled by onGloballyPositioned and read during drawing, so the draw step sees the cell's
    // latest layout coordinates.
    val coordinatesRef = remember { Ref<LayoutCoordinates>() }
    val padding = 2.dp
    // Past days are not clickable. The selected flag follows membership in the range. Without an
    // onClick, the cell has no selection behaviour.
    val clickModifier = if (onClick != null) {
        Modifier.selectable(selected = isInRange, enabled = !isPast, onClick = onClick::invoke)
    } else {
        Modifier
    }
    // The 2dp padding comes before the background and border, so both are inset and neighbouring
    // cells keep a gap. The ripple from the selectable is clipped to the shape.
    Column(
        modifier = modifier
            .padding(padding)
            .then(background)
            .then(decorated)
            .onGloballyPositioned { coordinatesRef.value = it }
            .drawBehind {
                drawDayDecorations(
                    isPast,
                    secondaryColor,
                    disabledAlpha,
                    selection,
                    position,
                    textBounds,
                    coordinatesRef,
                    dividerColor,
                    padding,
                    showDebugInfo,
                    day,
                    nightsCount
                )
            }
            .clip(shape)
            .then(clickModifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Worked cases: a past day uses textSecondary. A holiday that is a start or end uses
        // onSurfaceColor. A non-endpoint day in the range uses primary, even on a holiday. A
        // holiday outside the range uses accent, and other plain days use primary. Non-holiday
        // endpoints use onPrimary over the primary fill.
        val textColor = if (isPast) {
            AppTheme.colors.textSecondary
        } else {
            val isHoliday = day.data.isHoliday
            when {
                isHoliday && isStart -> onSurfaceColor
                isHoliday && isEnd -> onSurfaceColor
                !isStart && !isEnd -> when {
                    isInRange -> primaryColor
                    isHoliday -> accentColor
                    else -> primaryColor
                }
                else -> AppTheme.colors.onPrimary
            }
        }
        // The label takes its colour from LocalContentColor, so the colour is provided around
        // DayLabel rather than passed to it.
        CompositionLocalProvider(LocalContentColor provides textColor) {
            DayLabel(day)
        }
    }
}

/**
 * Wraps one month in AppCard with 7 as its first argument, matching the seven weekday labels.
 * Every cell gets the same aspect-ratio modifier.
 */
@Composable
internal fun MonthSection(
    modifier: Modifier,
    month: MonthEntity<SimpleDayEntity>,
    monthIndex: Int,
    today: CellPosition,
    selection: RangeCalendarSelection,
    showDebugInfo: Boolean,
    dayAt: (CellPosition) -> DayEntity<SimpleDayEntity>,
    onDaySelect: (CellPosition) -> Unit
) {
    // A width-to-height ratio of 0.85 makes each cell taller than it is wide. A 40dp-wide cell is
    // about 47dp tall.
    val cellModifier = Modifier.aspectRatio(0.85f)
    AppCard(7, modifier) {
        MonthItemContent(
            month = month,
            cellModifier = cellModifier,
            monthIndex = monthIndex,
            today = today,
            selection = selection,
            dayAt = dayAt,
            showDebugInfo = showDebugInfo,
            onDaySelect = onDaySelect
        )
    }
}

@Composable
internal fun WeekdayHeader() {
    // The order of these seven string resources sets the left-to-right order of the column
    // headers.
    val list = listOf(
        2131888438, 2131888432, 2131888433, 2131888434,
        2131888435, 2131888436, 2131888437
    )
    // Headers use the secondary text colour through LocalContentColor instead of a per-Text
    // colour.
    CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.textSecondary) {
        Row(modifier = Modifier.fillMaxWidth()) {
            list.forEach { weekday ->
                Text(
                    text = stringResource(weekday),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Builds the starting selection. It is empty when the calendar is not loaded, when no range was
 * passed, or when selectionFromRange returns null for it.
 */
private fun initialSelection(
    rawCalendar: Result2<List<MonthEntity<SimpleDayEntity>>>,
    selectedRange: ValueSelection.Range<Date>?
): RangeCalendarSelection {
    val data = rawCalendar.asOk()?.data
    if (data != null) {
        val selection = if (selectedRange != null) selectionFromRange(selectedRange, data) else null
        if (selection != null) return selection
    }
    return RangeCalendarSelection()
}

/**
 * Maps a packed position to its day's date. It returns null when there is no position or the
 * calendar holds no data.
 */
private fun dateFor(position: CellPosition?, rawCalendar: Result2<List<MonthEntity<SimpleDayEntity>>>): Date? {
    if (position == null) return null
    val months = rawCalendar.getOrNull() ?: return null
    // Month index in the high 32 bits, day index in the low 32 bits.
    val monthIndex = (position.packed shr 32).toInt()
    // An index outside the months list or the month's days throws an index exception instead of
    // returning null.
    val month = months[monthIndex]
    val dayIndex = (position.packed and 4294967295L).toInt()
    return month.days.get(dayIndex).date
}

/**
 * One TextPaint shared by every DayCell. DayCell sets its colour and typeface the first time it
 * sees no typeface, so later cells reuse those values. The text size is converted from 13sp once,
 * when this value is initialised.
 */
internal val labelTextPaint: TextPaint = TextPaint().apply {
    isAntiAlias = true
    style = Paint.Style.FILL
    textAlign = Paint.Align.LEFT
    textSize = spToPx(13f)
}

/**
 * A Compose Paint set to half-transparent black is converted to its framework Paint, and its text
 * size is set from 6sp.
 */
internal val bodyPaint: Paint = ComposePaint().apply {
    color = Color.Black.copy(alpha = 0.5f)
}.asFrameworkPaint().apply {
    textSize = spToPx(6f)
}
