/*
 * Renders the booking date-range calendar and decides, for each day, whether it can be tapped, how
 * it is colored and which price it shows. CalendarContent finds the default today and next-day
 * cells, the blocked days nearest the range start on either side, and whether the start counts as
 * nightly. It hands these to either a vertical list of every month or a right-to-left pager that
 * only the title-bar arrows move. Each month goes into a seven-column grid, and DayCell uses the
 * selection and the two reserved bounds to limit where the range may end. Positions are packed
 * longs, with the month index in the upper 32 bits and the day index in the lower 32, so packed
 * values order by month and then by day.
 */
package app.datepicker

import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import app.calendar.cell.BookingValidator
import app.calendar.CellPosition
import app.calendar.selection.RangeCalendarSelection
import app.common.dpToPx
import app.common.getThemeColor
import app.common.getThemeResourceId
import app.common.result.TimeOfDay
import app.model.DayEntity
import app.model.DayPriceEntity
import app.model.MonthEntity
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.body
import app.theme.caption
import app.theme.title
import app.ui.components.VerticalGrid
import app.di.FormatUtils
import app.util.date.DateHelper
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import java.util.Calendar
import kotlinx.coroutines.launch

val smallTextPaint: Paint = androidx.compose.ui.graphics.Paint().apply {
    color = Color.Black.copy(alpha = 0.5f)
}.asFrameworkPaint().apply {
    textSize = dpToPx(6.0f)
}

/**
 * DayCell and drawTooltip share this paint, so its state is global. The first DayCell that finds
 * no typeface sets its color and typeface, and drawTooltip measures and draws with whatever has
 * been set.
 */
val labelTextPaint: TextPaint = TextPaint().apply {
    isAntiAlias = true
    style = Paint.Style.FILL
    textAlign = Paint.Align.LEFT
    textSize = dpToPx(13.0f)
}

/**
 * Works out the selection bounds once for each input and passes the same values to whichever month
 * layout is shown. When isEnabled is true it shows the scrolling list, and when it is false it
 * shows the arrow-driven pager.
 */
@Composable
fun CalendarContent(
    months: List<MonthEntity<DayPriceEntity>>,
    selection: RangeCalendarSelection,
    onDaySelect: (CellPosition) -> Unit,
    isRangeMode: Boolean,
    showEdges: Boolean,
    onToggleNightlyStatus: (Boolean) -> Unit,
    checkInTime: TimeOfDay,
    isEnabled: Boolean = true,
    modifier: Modifier
) {
    // Recomputed only when months is no longer equal to the previous list. The first cell of the
    // pair is used as today and the second as nextDay.
    val bounds = remember(months) { mutableStateOf(BookingValidator.defaultCheckInCells(months)) }
    val today = bounds.value.first
    val nextDay = bounds.value.second

    // Nearest reserved day at or before the range start; positions pack the month index in the
    // upper 32 bits and the day index in the lower 32 bits.
    val previousReserved = remember(months, selection.rangeStart()) {
        var found: CellPosition? = null
        val start = selection.rangeStart()
        if (start != null) {
            // Example: for a start in month 2 at day 5, the scan checks days 5 down to 0 of month
            // 2, then every day of month 1 and month 0 from the last day down. It stops at the
            // first blocked day.
            val startMonth = (start.packed shr 32).toInt()
            search@ for (monthIndex in startMonth downTo 0) {
                val month = months[monthIndex]
                val fromDay = if (monthIndex == startMonth) {
                    (start.packed and 0xFFFFFFFFL).toInt()
                } else {
                    month.days.size - 1
                }
                // The start day itself is checked too, so a blocked start day is returned here and
                // also by nextReserved.
                for (dayIndex in fromDay downTo 0) {
                    if (month.days[dayIndex].data.isBlocked) {
                        found = CellPosition(CellPosition.pack(monthIndex, dayIndex))
                        break@search
                    }
                }
            }
        }
        mutableStateOf(found)
    }

    // Nearest reserved day at or after the range start.
    val nextReserved = remember(months, selection.rangeStart()) {
        var found: CellPosition? = null
        val start = selection.rangeStart()
        if (start != null) {
            val startMonth = (start.packed shr 32).toInt()
            search@ for (monthIndex in startMonth until months.size) {
                val month = months[monthIndex]
                // Mirrors the backward scan. It runs from the start day to the end of that month,
                // then through each later month from day 0.
                val fromDay = if (monthIndex == startMonth) (start.packed and 0xFFFFFFFFL).toInt() else 0
                for (dayIndex in fromDay until month.days.size) {
                    if (month.days[dayIndex].data.isBlocked) {
                        found = CellPosition(CellPosition.pack(monthIndex, dayIndex))
                        break@search
                    }
                }
            }
        }
        mutableStateOf(found)
    }

    // Keyed only on the range start, so the clock is read again only when the start changes, not
    // as time passes.
    val isNightly = remember(selection.rangeStart()) {
        val now = Calendar.getInstance()
        val hour = now.get(Calendar.HOUR_OF_DAY)
        val minute = now.get(Calendar.MINUTE)
        // Sign of the current time compared with 12:00
        val sinceNoon = when {
            hour < 12 -> -1
            hour == 12 -> minute.compareTo(0)
            else -> 1
        }
        val start = selection.rangeStart()
        // Example: a start on today at 12:00 gives true, a start on nextDay at 09:00 gives true,
        // and a start on today at 09:00 gives false.
        val nightly = if (start != null && start == today && sinceNoon >= 0) {
            true
        } else {
            val current = selection.rangeStart()
            current != null && current == nextDay && sinceNoon < 0
        }
        mutableStateOf(nightly)
    }

    if (isEnabled) {
        MonthLazyList(
            modifier,
            showEdges,
            isNightly.value,
            onToggleNightlyStatus,
            checkInTime,
            months,
            selection,
            today,
            previousReserved.value,
            nextReserved.value,
            isRangeMode,
            onDaySelect
        )
    } else {
        MonthPager(
            modifier,
            showEdges,
            isNightly.value,
            onToggleNightlyStatus,
            checkInTime,
            months,
            selection,
            today,
            previousReserved.value,
            nextReserved.value,
            isRangeMode,
            onDaySelect
        )
    }
}

/**
 * Draws one day of the grid. The reserved positions on either side of the start bound where the
 * range may end, and indicesMapper turns a packed position back into its day so that nights can be
 * counted from the start day.
 */
@Composable
fun DayCell(
    modifier: Modifier,
    day: DayEntity<DayPriceEntity>,
    today: CellPosition,
    onClick: (() -> Unit)?,
    selection: RangeCalendarSelection,
    position: CellPosition,
    previousReserved: CellPosition?,
    nextReserved: CellPosition?,
    isRangeMode: Boolean,
    showNightCount: Boolean,
    showTooltip: Boolean = true,
    indicesMapper: (CellPosition) -> DayEntity<DayPriceEntity>
) {
    val shape = AppTheme.shapes.small
    val isToday = today == position
    val isInRange = selection.isBetweenRange(position.packed)
    val borderModifier = if (isToday) {
        Modifier.border(BorderStroke(1.dp, AppTheme.colors.textPrimary), shape)
    } else {
        Modifier
    }

    // Each end is mapped to its day only when that end changes, so the mapper is not called on
    // every recomposition.
    val startDay = remember(selection.rangeStart()) {
        mutableStateOf(selection.rangeStart()?.let { indicesMapper(it) })
    }
    val endDay = remember(selection.rangeEnd()) {
        mutableStateOf(selection.rangeEnd()?.let { indicesMapper(it) })
    }
    // Stays 0 until both ends exist; after that it is the DateHelper.daysBetween of the two dates.
    val nights = remember(startDay.value, endDay.value) {
        val start = startDay.value
        val end = endDay.value
        mutableStateOf(if (start == null || end == null) 0 else DateHelper.daysBetween(start.date, end.date))
    }
    // Set only when a start exists and this cell lies between the two reservations, with both
    // bounds inclusive; otherwise it stays null. It is keyed on the range start, just like the
    // reserved bounds in CalendarContent.
    val nightsFromStart = remember(selection.rangeStart()) {
        var count: Int? = null
        val start = startDay.value
        if (start != null && selection.rangeStart() != null &&
            (nextReserved == null || position.packed <= nextReserved.packed) &&
            (previousReserved == null || position.packed >= previousReserved.packed)
        ) {
            count = DateHelper.daysBetween(start.date, indicesMapper(position).date)
        }
        mutableStateOf(count)
    }

    val data = day.data
    // This is a reference check, so only the DEFAULT instance itself counts as a placeholder, not an
    // equal copy.
    val isPlaceholder = data === DayPriceEntity.DEFAULT
    // While only a start is chosen, a day can end the range when it lies between the
    // surrounding reservations and the night count is allowed by the start day.
    val isSelectable = if (selection.rangeStart() != null && selection.rangeEnd() == null) {
        // Packed values compare in calendar order because the month sits in the upper bits, so
        // month 1 day 30 sorts below month 2 day 0. The lower bound is strict, so the
        // previousReserved day cannot end the range. The upper bound is inclusive, so the
        // nextReserved day can.
        if ((previousReserved == null || position.packed > previousReserved.packed) &&
            (nextReserved == null || position.packed <= nextReserved.packed)
        ) {
            val count = nightsFromStart.value
            // Zero nights means tapping the start day itself, which is always allowed. Any other
            // count must be in the start day's allowedRange.
            if (count != null && count == 0) {
                true
            } else {
                // Non-null here because rangeStart is set and startDay was mapped from it under
                // the same key.
                val allowedNights = startDay.value!!.data.allowedRange
                val current = nightsFromStart.value
                current != null && current in allowedNights
            }
        } else {
            false
        }
    } else {
        // With no start yet, or with both ends chosen, every cell counts as selectable.
        true
    }

    val isRangeStart = selection.isRangeStart(position.packed)
    val isRangeEnd = selection.isRangeEnd(position.packed)
    val rangeColor = AppTheme.colors.rangeBackground
    val selectedColor = AppTheme.colors.primary
    val unavailableColor = AppTheme.colors.primary
    var textColor = AppTheme.colors.onPrimary
    // The start and end cells use a circle whose two corners facing the rest of the range are cut
    // to 4dp. Cells between them get the plain range fill.
    val backgroundModifier = when {
        isRangeStart -> Modifier.background(
            selectedColor,
            CircleShape.copy(topEnd = CornerSize(4.dp), bottomEnd = CornerSize(4.dp))
        )
        isRangeEnd -> Modifier.background(
            selectedColor,
            CircleShape.copy(topStart = CornerSize(4.dp), bottomStart = CornerSize(4.dp))
        )
        isInRange -> Modifier.background(rangeColor, shape)
        else -> Modifier
    }
    val disabledAlpha = ContentAlpha.disabled
    val outlineColor = AppTheme.colors.outline
    val surfaceColor = AppTheme.colors.surface
    val instantIcon = rememberVectorPainter(InstantIcons.getInstantIcon())
    val tooltipColor = AppTheme.colors.tooltipBackground
    // Remembered so that the same Rect goes to the overlay on every recomposition of this cell.
    val textBounds = remember { Rect() }
    val context = LocalContext.current
    val paint: Paint = labelTextPaint
    // The shared paint is set up by the first cell that sees no typeface. If the theme has no font
    // family, the typeface stays null and this block runs again on later compositions.
    if (paint.typeface == null) {
        paint.color = context.getThemeColor(android.R.attr.textColorPrimaryInverse)
        // A theme without a font family (id 0) keeps the paint's default typeface.
        paint.typeface = context.getThemeResourceId(android.R.attr.fontFamily).takeIf { it != 0 }
            ?.let { ResourcesCompat.getFont(context, it) }
    }
    // Filled by onGloballyPositioned after each layout and handed to the overlay drawer, so it
    // holds the cell's most recent layout coordinates.
    val coordinatesHolder = remember { Ref<LayoutCoordinates>() }
    val cellPadding = 2.dp

    // The modifier order matters. Padding comes first, so the background and border are inset by
    // 2dp. drawWithCache comes before clip, so its overlay is not clipped to the cell shape, while
    // clip still bounds the selectable indication that follows it.
    Column(
        modifier = modifier
            .padding(cellPadding)
            .then(backgroundModifier)
            .then(borderModifier)
            .onGloballyPositioned { coordinatesHolder.value = it }
            .drawWithCache {
                onDrawWithContent(
                    DayOverlayDrawer(
                        isPlaceholder,
                        outlineColor,
                        disabledAlpha,
                        day,
                        position,
                        today,
                        isRangeMode,
                        isInRange,
                        selection,
                        nextReserved,
                        isSelectable,
                        isRangeEnd,
                        instantIcon,
                        surfaceColor,
                        showTooltip,
                        textBounds,
                        coordinatesHolder,
                        tooltipColor,
                        cellPadding,
                        showNightCount,
                        startDay,
                        nights,
                        nightsFromStart
                    )
                )
            }
            .clip(shape)
            .then(
                if (onClick != null) {
                    // Clickability comes from isDayClickable, which adds the placeholder and
                    // reservation rules to isSelectable. The selected state only reflects whether
                    // the day is inside the range.
                    Modifier.selectable(
                        selected = isInRange,
                        enabled = isDayClickable(day, selection, nextReserved, position, isSelectable),
                        onClick = onClick
                    )
                } else {
                    Modifier
                }
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val isUnavailable = data.isPublicHoliday
        // The branches are checked in order. A placeholder always takes the secondary color, and a
        // non-selectable public-holiday day takes the primary color, before any range checks run.
        textColor = when {
            isPlaceholder -> AppTheme.colors.textSecondary
            !isSelectable -> if (isUnavailable) AppTheme.colors.primary else AppTheme.colors.textPrimary
            isUnavailable -> if (!isRangeStart && !isRangeEnd) unavailableColor else textColor
            !isRangeStart && !isRangeEnd -> if (isInRange) AppTheme.colors.textPrimary else AppTheme.colors.textPrimary
            else -> AppTheme.colors.onSelected
        }
        // Example: with both ends chosen, a blocked day that is not the end is dimmed by the first
        // branch. With only a start, a blocked day stays at full alpha only if it is nextReserved
        // and selectable.
        val contentAlpha = when {
            data.isBlocked && selection.rangeEnd() != null && !isRangeEnd -> ContentAlpha.disabled
            data.isBlocked && (nextReserved == null || nextReserved != position) -> ContentAlpha.disabled
            !isSelectable -> ContentAlpha.disabled
            else -> ContentAlpha.high
        }
        CompositionLocalProvider(
            LocalContentColor provides textColor,
            LocalContentAlpha provides contentAlpha
        ) {
            Text(
                text = FormatUtils.formatLocalized(day.day),
                maxLines = 1,
                style = LocalAppTypography.current.body
            )
            // Placeholders and the range end show only the day number.
            if (!isPlaceholder && !isRangeEnd) {
                // Once an end is chosen, blocked days hide their price.
                if (!data.isBlocked || selection.rangeEnd() == null) {
                    // A reserved day only shows its price when it is the nearest reservation after the start
                    if (data.isBlocked && !(nextReserved != null && nextReserved == position)) {
                        return@CompositionLocalProvider
                    }
                    if (data.isInstant) {
                        val badgeColor = when {
                            isRangeStart -> LocalAppColors.current.onSelected
                            isInRange -> LocalAppColors.current.textSecondary
                            else -> LocalAppColors.current.textSecondary
                        }
                        CompositionLocalProvider(LocalContentColor provides badgeColor) {
                            InstantBadge(day, unavailableColor)
                        }
                    }
                    // Prices are shown in thousands: a value of 125000 becomes 125, which is then
                    // grouped and has its digits localized.
                    Text(
                        text = FormatUtils.localizeDigits(FormatUtils.formatGroupedFromInt(data.price.value / 1000)),
                        maxLines = 1,
                        style = LocalAppTypography.current.caption
                    )
                }
            }
        }
    }
}

/**
 * Shows one month per page with swiping turned off, so the page changes only through the title-bar
 * arrows. The pager runs right to left, which puts page 0 on the right and later months to its
 * left.
 */
@OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)
@Composable
fun MonthPager(
    modifier: Modifier,
    showEdges: Boolean,
    isNightly: Boolean,
    onToggleNightlyStatus: (Boolean) -> Unit,
    checkInTime: TimeOfDay,
    months: List<MonthEntity<DayPriceEntity>>,
    selection: RangeCalendarSelection,
    today: CellPosition,
    previousReserved: CellPosition?,
    nextReserved: CellPosition?,
    isRangeMode: Boolean,
    onDaySelect: (CellPosition) -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        val pagerState = rememberPagerState()
        val scope = rememberCoroutineScope()
        // Read during composition, so the arrow lambdas capture the page shown when they were
        // built. The scroll-in-progress check ignores taps while an animation is still running.
        val currentPage = pagerState.currentPage
        val pageCount = pagerState.pageCount
        val title = months[currentPage].name
        val canGoNext = currentPage < pageCount - 1
        val canGoPrevious = currentPage > 0
        MonthTitleBar(
            title,
            canGoNext,
            canGoPrevious,
            onNext = {
                if (!pagerState.isScrollInProgress && currentPage < pageCount - 1) {
                    scope.launch { pagerState.animateScrollToPage(currentPage + 1) }
                }
            },
            onPrevious = {
                if (!pagerState.isScrollInProgress && currentPage > 0) {
                    scope.launch { pagerState.animateScrollToPage(currentPage - 1) }
                }
            }
        )
        // Only the pager gets the right-to-left direction; the title bar above it keeps the
        // surrounding direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            HorizontalPager(
                count = months.size,
                modifier = Modifier.fillMaxWidth(),
                state = pagerState,
                userScrollEnabled = false
            ) { page ->
                Column {
                    if (showEdges) {
                        NightlyToggleSection(isNightly, onToggleNightlyStatus, checkInTime)
                    }
                    // The trailing mapper splits a packed position into a month index (upper 32
                    // bits) and a day index (lower 32 bits), then looks up that day. Both indices
                    // must be within months.
                    MonthItem(
                        Modifier,
                        months[page],
                        months,
                        page,
                        selection,
                        today,
                        onDaySelect,
                        previousReserved,
                        nextReserved,
                        isRangeMode
                    ) { cell ->
                        months[(cell.packed shr 32).toInt()].days[(cell.packed and 0xFFFFFFFFL).toInt()]
                    }
                }
            }
        }
    }
}

/**
 * Previous shows a right-pointing arrow and next a left-pointing one, matching the right-to-left
 * pager. The title takes all the width left between the two buttons.
 */
@Composable
fun MonthTitleBar(
    title: String,
    canGoNext: Boolean,
    canGoPrevious: Boolean,
    onNext: () -> Unit,
    onPrevious: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onPrevious, enabled = canGoPrevious) {
            Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
        }
        Text(
            text = title,
            modifier = Modifier.weight(1.0f, fill = true),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.title
        )
        IconButton(onClick = onNext, enabled = canGoNext) {
            Icon(imageVector = Icons.Filled.KeyboardArrowLeft, contentDescription = null)
        }
    }
}

/**
 * Puts every month into one vertical list, with the nightly toggle as the first item when
 * showEdges is set. All months scroll together and none are paged.
 */
@Composable
fun MonthLazyList(
    modifier: Modifier,
    showEdges: Boolean,
    isNightly: Boolean,
    onToggleNightlyStatus: (Boolean) -> Unit,
    checkInTime: TimeOfDay,
    months: List<MonthEntity<DayPriceEntity>>,
    selection: RangeCalendarSelection,
    today: CellPosition,
    previousReserved: CellPosition?,
    nextReserved: CellPosition?,
    isRangeMode: Boolean,
    onDaySelect: (CellPosition) -> Unit
) {
    LazyColumn(modifier = modifier) {
        if (showEdges) {
            item {
                NightlyToggleSection(isNightly, onToggleNightlyStatus, checkInTime)
            }
        }
        // Each month's grid gets its own list index as monthIndex, and the mapper unpacks
        // positions the same way the pager does.
        itemsIndexed(months) { index, month ->
            MonthItem(
                Modifier,
                month,
                months,
                index,
                selection,
                today,
                onDaySelect,
                previousReserved,
                nextReserved,
                isRangeMode
            ) { cell ->
                months[(cell.packed shr 32).toInt()].days[(cell.packed and 0xFFFFFFFFL).toInt()]
            }
        }
    }
}

/**
 * Lays cells out seven per row. An aspect ratio of 0.85 is width over height, so each cell is
 * about 1.18 times as tall as it is wide.
 */
@Composable
fun MonthItem(
    modifier: Modifier,
    month: MonthEntity<DayPriceEntity>,
    months: List<MonthEntity<DayPriceEntity>>,
    monthIndex: Int,
    selection: RangeCalendarSelection,
    today: CellPosition,
    onDaySelect: (CellPosition) -> Unit,
    previousReserved: CellPosition?,
    nextReserved: CellPosition?,
    isRangeMode: Boolean,
    indicesMapper: (CellPosition) -> DayEntity<DayPriceEntity>
) {
    val cellModifier = Modifier.aspectRatio(0.85f)
    VerticalGrid(7, modifier) {
        MonthRowContent(
            month,
            cellModifier,
            monthIndex,
            months,
            today,
            onDaySelect,
            selection,
            previousReserved,
            nextReserved,
            isRangeMode,
            indicesMapper
        )
    }
}

@Composable
fun EmptyState() {
    CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.textSecondary) {
        Text(text = "")
    }
}

/**
 * Draws parallel 45-degree lines one step apart, each from (x - height, height) up to (x, 0),
 * clipped to the draw area. Example: width 30, height 40 and step 10 give count 7, with lines at x
 * = 0 to 70. In range mode count becomes 3, and the lines stop at x = 30.
 */
fun DrawScope.drawTickMarks(isRangeMode: Boolean) {
    val width = size.width
    val height = size.height
    val step = 10.dp.toPx()
    var count = ((width + height) / step).toInt()
    if (isRangeMode) {
        count /= 2
    }
    // Lower ends start up to one height left of the area and upper ends run past its right edge,
    // so the clip trims each line to the area.
    clipRect(0.0f, 0.0f, size.width, size.height) {
        for (i in 0..count) {
            val x = i * step
            drawLine(
                color = Color.Gray,
                start = Offset(x - height, height),
                end = Offset(x, 0.0f),
                strokeWidth = 1.0f
            )
        }
    }
}

/**
 * Draws a rounded text bubble above the current draw area and shifts it sideways so it stays
 * inside the parent layout's bounds. coordinates must have a parent layout, or the non-null
 * assertion throws.
 */
fun DrawScope.drawTooltip(
    text: String,
    rect: Rect,
    coordinates: LayoutCoordinates,
    color: Color,
    offset: Float
) {
    val paint: Paint = labelTextPaint
    // Measures into the caller's Rect, so no new Rect is made per draw. The bounds depend on the
    // shared paint's current typeface and text size.
    paint.getTextBounds(text, 0, text.length, rect)
    val textSize = Size(rect.width().toFloat(), rect.height().toFloat())
    val parent = coordinates.parentLayoutCoordinates!!
    val parentBounds = parent.findRootCoordinates().localBoundingBoxOf(parent, true)
    val bounds = coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true)
    val padding = Offset(10.dp.toPx(), 10.dp.toPx())
    // How far the centered text extends past each side of the draw area; it is negative when the
    // text is narrower.
    val halfOverflow = (textSize.width - size.width) / 2
    // Shift the bubble horizontally so it stays inside the parent's bounds
    val shift = if (parentBounds.right < padding.x + (halfOverflow + bounds.right) + offset) {
        parentBounds.right - bounds.right - halfOverflow - padding.x - offset
    } else {
        val leftLimit = bounds.left - halfOverflow - padding.x - offset
        if (parentBounds.left > leftLimit) {
            padding.x + (parentBounds.left - bounds.left + halfOverflow) + offset
        } else {
            0.0f
        }
    }
    // The bubble's bottom ends 4dp above the top of the draw area: its top is textOrigin.y minus
    // padding.y, and its height is the text height plus twice the padding.
    val verticalOffset = -padding.y - 4.dp.toPx()
    val textOrigin = Offset(
        size.width / 2 - textSize.width / 2 + shift,
        -textSize.height + verticalOffset
    )
    drawRoundRect(
        color = color,
        topLeft = textOrigin - padding,
        size = Size(textSize.width + padding.x * 2, textSize.height + padding.y * 2),
        cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx())
    )
    // Native drawText takes y as the baseline, so the text top plus a fixed 8dp is used rather
    // than the measured text height.
    drawContext.canvas.nativeCanvas.drawText(text, textOrigin.x, 8.dp.toPx() + textOrigin.y, paint)
}

/**
 * Draws a 20dp line, 1dp thick, through the center of the scope. It is rotated 30 degrees
 * counterclockwise about that center, so it rises to the right, and alpha scales its color.
 */
fun drawSlashMarker(alpha: Float, color: Color, scope: DrawScope) {
    val pivot = scope.center
    scope.rotate(-30.0f, pivot) {
        val halfLength = Offset(10.dp.toPx(), 0.0f)
        drawLine(
            color = color,
            start = center - halfLength,
            end = center + halfLength,
            strokeWidth = 1.dp.toPx(),
            alpha = alpha
        )
    }
}

/**
 * These conditions match the ones DayCell uses to show the price. A placeholder
 * (DayPriceEntity.DEFAULT, a day the server left out) is never clickable, and a blocked day is
 * clickable only as nextReserved while no end is chosen.
 */
fun isDayClickable(
    day: DayEntity<DayPriceEntity>,
    selection: RangeCalendarSelection,
    nextReserved: CellPosition?,
    position: CellPosition,
    isSelectable: Boolean
): Boolean {
    // isSelectable is the value DayCell computed. It is true whenever the selection is not
    // start-only, so in that case only the placeholder and reservation checks decide.
    val data = day.data
    return data !== DayPriceEntity.DEFAULT &&
        (!data.isBlocked || selection.rangeEnd() == null) &&
        (!data.isBlocked || (nextReserved != null && nextReserved == position)) &&
        isSelectable
}
