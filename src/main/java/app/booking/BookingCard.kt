/*
 * Renders one day cell of a booking calendar as a tappable rounded box showing the day number, a
 * status or price label, and optional discount, remaining-units and late-checkout markers. Two
 * derived flags drive most choices: past (date before today) and blocked (booked status or past);
 * blocked cells cannot be clicked and get no highlight or outline. The selection type picks the
 * background: a discrete selection fills selected cells, while a range selection draws a
 * translucent band squared toward its neighbours plus a solid rounded fill on single, start and
 * end cells. The box modifiers are applied in order: clip, highlight, border, selection
 * background, then click handling.
 */
package app.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.calendar.CellPosition
import app.calendar.selection.CalendarSelection
import app.calendar.selection.DiscreteCalendarSelection
import app.calendar.selection.RangeCalendarSelection
import app.format.formatIntGrouped
import app.format.formatWithGrouping
import app.format.toPersianDigits
import app.icons.lateCheckoutIcon
import app.model.DayData
import app.model.DayEntity
import app.theme.AppTheme
import app.ui2.StyledText
import java.util.Date

/**
 * Zero corner used to square off one side of the range band so it meets the neighbouring cell with
 * no gap.
 */
private val ZeroWidth = CornerSize(0.dp)

@Composable
fun BookingCard(
    modifier: Modifier,
    dayEntity: DayEntity,
    remaining: Int,
    today: Date,
    onClick: () -> Unit,
    selection: CalendarSelection,
    cellId: CellPosition,
) {
    val shapes = MaterialTheme.shapes
    val colors = AppTheme.colors
    // Compares full instants, so the result also depends on the time-of-day part both dates carry.
    val isPrevious = dayEntity.date.before(today)
    // Past days count as blocked too, which disables clicks and suppresses highlight and outline
    // further down.
    val isBlocked = dayEntity.data.status == DayData.Status.Booking || isPrevious
    val hightLight = dayEntity.data.highlighted
    // Featured only changes the day-number colour, and never for past days.
    val featured = dayEntity.data.featured && !isPrevious
    // Only the selection background is used; the paired colour is left unused.
    val (outlineModifier, _) =
        when (selection) {
            is DiscreteCalendarSelection ->
                if (selection.isSelected(cellId) && !isBlocked) {
                    // A selected discrete cell gets a solid rounded fill unless it is blocked.
                    Modifier
                        .background(
                            colors.selected(),
                            shape = shapes.small,
                        ) to colors.selected()
                } else {
                    Modifier to AppTheme.colors.onSelected()
                }

            is RangeCalendarSelection -> {
                val rangeBackground = colors.selected().copy(alpha = 0.8f)
                // A range holding exactly this one cell is drawn as a plain rounded fill instead
                // of a half band.
                val isSingleSelectionCell =
                    selection.selectedIndices.size == 1 &&
                            selection.selectedIndices.firstOrNull() == cellId
                // The single-cell check comes first so a one-cell range is not also drawn as a
                // range end.
                when {
                    isSingleSelectionCell -> Modifier
                        .background(colors.selected(), shape = shapes.small) to colors.selected()
                    // The band has its end-side corners squared, and the solid rounded fill is
                    // drawn over it at the same size, so the band shows only at those two squared
                    // corners.
                    selection.isRangeEnd(cellId) -> Modifier
                        .background(
                            rangeBackground,
                            shape = shapes.small.copy
                            (
                                topEnd = ZeroWidth,
                                bottomEnd = ZeroWidth,
                            )
                        )
                        .background(colors.selected(), shape = shapes.small) to colors.selected()
                    // Mirror of the end case: the start-side corners of the band are squared.
                    selection.isRangeStart(cellId) -> Modifier
                        .background(
                            rangeBackground,
                            shape = shapes.small.copy
                            (
                                topStart = ZeroWidth,
                                bottomStart = ZeroWidth,
                            )
                        )
                        .background(colors.selected(), shape = shapes.small) to colors.selected()
                    // Cells inside the range use an unrounded band so adjacent cells form one
                    // continuous strip.
                    selection.isBetweenRange(cellId) -> Modifier
                        .background(
                            rangeBackground,
                                shape = RectangleShape,
                            ) to colors.selected()
                    else -> Modifier to MaterialTheme.colorScheme.surface
                }
            }
        }
    // The marker shows only when some units remain and the count differs from the passed-in
    // remaining value; with remaining = 5, 2 units show it, while 5 or 0 units hide it.
    val isLastMinuteRemaining =
        !isPrevious && dayEntity.data.remainingUnits > 0 && dayEntity.data.remainingUnits != remaining
    // Clipping comes before the backgrounds and clickable, so fills, border and ripple all stay
    // inside the small rounded shape.
    Box (
        modifier =
            modifier
                .height(74.dp)
                .padding(horizontal = 2.dp, vertical = 2.dp)
                .clip(shapes.small)
                .then(
                    if (hightLight && !isPrevious && !isBlocked) {
                        // isBlocked already covers past days, so this is effectively "not
                        // blocked".
                        Modifier.background(AppTheme.colors.highlight(), shapes.small)
                    } else {
                        Modifier
                    },
                )
                .then(
                    if (dayEntity.data.outlined && !isPrevious && !isBlocked) {
                        Modifier.border(
                            1.dp,
                            AppTheme.colors.outline(),
                            shapes.small,
                        )
                    } else {
                        Modifier
                    },
                )
                .then(outlineModifier)
                .clickable(
                    onClick = onClick,
                    enabled = !isBlocked,
                ),
        contentAlignment = Alignment.Center,
    ) {
        // The remaining-units dot sits in the top-start corner.
        if (isLastMinuteRemaining) {
            RemainingDot(Modifier.align(Alignment.TopStart), 14)
        }
        // The late-checkout icon depends only on a discount being present, so it also appears on
        // blocked and past days; its tint flips to contrast with a selected background.
        if (dayEntity.data.discount != null) {
            Icon(
                imageVector = lateCheckoutIcon(),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(6.dp)
                        .size(8.dp)
                        .align(Alignment.TopEnd),
                tint =
                    if (selection.isSelected(cellId)) {
                        AppTheme.colors.onSelected()
                    } else {
                        colors.selected()
                    },
            )
        }
        // Priority is selected, then featured, then past, then default; unlike the discrete fill,
        // this selection check ignores the blocked flag.
        val dayColor =
            when {
                selection.isSelected(cellId) -> AppTheme.colors.onSelected()
                featured -> AppTheme.colors.featured()
                isPrevious -> AppTheme.colors.past()
                else -> AppTheme.colors.selected()
            }
        // Price and status text only distinguish selected from unselected.
        val numberColor =
            when {
                selection.isSelected(cellId) -> AppTheme.colors.onSelected()
                else -> AppTheme.colors.selected()
            }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Matching weighted spacers above and below centre the content vertically in the 74dp
            // cell.
            Spacer(Modifier.weight(1f))
            Text(
                text = dayEntity.day.formatIntGrouped(),
                modifier =
                    Modifier
                        .padding(top = 2.dp),
                color = dayColor,
                maxLines = 1,
                style = AppTheme.dimens.textStyle,
            )
            Spacer(Modifier.height(1.dp))
            if (!isBlocked) {
                // The label is the hold text or the grouped price in Persian digits; the price is
                // struck through when the day is discountable and its status is not blocked.
                StyledText(
                    text =
                        if (isPrevious) {
                            ""
                        } else {
                            when (dayEntity.data.status) {
                                DayData.Status.Hold -> stringResource(R.string.hold_text)
                                DayData.Status.Booking -> stringResource(R.string.blocked)
                                DayData.Status.NotBlocked -> dayEntity.data.price.formatWithGrouping().toPersianDigits()
                            }
                        },
                    style = AppTheme.dimens.labelStyle,
                    decoration =
                        if (dayEntity.data.isDiscountable() && !isPrevious && dayEntity.data.status == DayData.Status.NotBlocked) {
                            TextDecoration.LineThrough
                        } else {
                            null
                        },
                    maxLines = 1,
                    color = numberColor,
                )
                // Discounted price and remaining-units text appear only for days whose status is
                // not blocked.
                if (dayEntity.data.status == DayData.Status.NotBlocked) {
                    when {
                        // An explicit discount wins over discountPercent; a null percent falls
                        // back to 0, giving the full price. Example: price 200,000 at 15 percent
                        // gives 200,000 × 85 / 100 = 170,000.
                        dayEntity.data.discount != null -> {
                            // Multiplying before dividing keeps small percentages from being lost
                            // to the division.
                            StyledText(
                                text = (dayEntity.data.price * (100 - (dayEntity.data.discount?.percent ?: 0)) / 100).formatWithGrouping().toPersianDigits(),
                                style = AppTheme.dimens.smallStyle,
                                maxLines = 1,
                                color = AppTheme.colors.muted(),
                            )
                        }
                        // Without an explicit discount, the day's own discountPercent is applied
                        // the same way.
                        dayEntity.data.isDiscountable() -> {
                            StyledText(
                                text = (dayEntity.data.price * (100 - dayEntity.data.discountPercent) / 100).formatWithGrouping().toPersianDigits(),
                                style = AppTheme.dimens.smallStyle,
                                maxLines = 1,
                                color = AppTheme.colors.muted(),
                            )
                        }
                    }
                    // Spacing between the price lines and the remaining-units text.
                    Spacer(Modifier.width(4.dp))
                    if (isLastMinuteRemaining) {
                        // The units count is formatted with grouping before being inserted into
                        // the localized string.
                        Text(
                            text = stringResource(R.string.remaining_units, dayEntity.data.remainingUnits.formatIntGrouped()),
                            color =
                                if (selection.isSelected(cellId)) {
                                    AppTheme.colors.onSelected()
                                } else {
                                    AppTheme.colors.selected()
                                },
                            fontSize = 9.sp,
                            maxLines = 1,
                        )
                    }
                }
            } else {
                // Past days show only the day number, while booked future days also show the
                // blocked label.
                if (!isPrevious) {
                    StyledText(
                        text = stringResource(R.string.blocked),
                        style = AppTheme.dimens.labelStyle,
                        maxLines = 1,
                        color = numberColor,
                    )
                }
            }
            // Bottom spacer pairs with the top one to keep the column centred.
            Spacer(Modifier.weight(1f))
        }
    }
}
