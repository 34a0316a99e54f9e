/*
 * Renders a booking's price summary in Compose from a BookingFlowUiState: an animated breakdown of
 * nightly prices and extra charges, a column of summary rows, and a framed total row whose click
 * opens and closes the breakdown. One remembered expanded flag drives both animated sections and
 * the arrow's rotation. Expandable, derived from the booking status, decides which rows collapse,
 * what the framed row shows and which color the frame and arrow use. Every row goes through
 * SummaryItem, and missing amounts become Price(0) or are skipped when not positive.
 */
package app.booking.ui4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import ir.cyvimex.booking.R
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import money.Price
import app.model.FeeType
import app.model.BookingStatus
import app.theme.LocalOtgColors
import app.theme.text.bodyStyle
import app.theme.text.captionStyle
import app.theme.toIntSafe
import app.util.date.JalaliDate
import app.util.format.formatAmount
import app.util.format.formatGrouped
import app.util.format.numberToPersian
import app.util.date.TimestampDate
import ir.cyvimex.booking.BookingFlowUiState

@Composable
fun BookingSummary(state: BookingFlowUiState) {
    // Starts collapsed; only the framed row's click flips it.
    var expanded by remember { mutableStateOf(false) }
    val variant = state.status
    // Recomputed only when the status changes; Canceled is matched by type with is, while
    // Confirmed and Finished are matched by equality.
    val expandable by remember(variant) {
        mutableStateOf(variant == BookingStatus.Confirmed || variant is BookingStatus.Canceled || variant == BookingStatus.Finished)
    }
    val couponApplied = state.isCouponApplied()
    // Keyed on couponApplied, so it always mirrors the latest isCouponApplied result rather than
    // keeping a stale first value.
    val haveCoupon by remember(couponApplied) { mutableStateOf(couponApplied) }

    // Depends only on expanded, not on expandable, so this breakdown opens on click for every
    // status.
    AnimatedVisibility(expanded) {
        Column {
            state.nightPrices?.forEach { item ->
                val date = remember(item.date) {
                    // Inside apply, it still refers to the item's date, so parts comes from that
                    // date's time. The outer let then formats the JalaliDate as day, month name
                    // and year. A null date gives an empty label.
                    item.date?.let { JalaliDate(it).apply { parts = TimestampDate(it.time) } }
                        ?.let { "${it.day}، ${it.monthName2} ${it.year}" } ?: ""
                }
                // A null nightly price becomes 0.0 before toIntSafe turns it into the whole number
                // passed to Price.
                SummaryItem(
                    date, price = Price(toIntSafe(item.price ?: 0.0).toInt())
                )
            }
            // With zero nights this row is left out instead of showing a zero count.
            if (state.nightCount > 0) {
                SummaryItem(
                    stringResource(2131886857, state.nightCount.formatGrouped()),
                    price = state.nightCountPrice ?: Price(0),
                )
            }
            state.extraCharges?.forEach { price ->
                val label = when (price.type) {
                    FeeType.Cleaning -> 2131886771
                    FeeType.ExtraGuest -> 2131886773
                    FeeType.Family -> 2131886769
                    FeeType.Member -> 2131886770
                    FeeType.Rapid -> 2131887226
                }
                // Every extra charge is shown with the minus sign.
                SummaryItem(
                    stringResource(label),
                    price = price.amount,
                    negative = true,
                )
            }
            // Spacing and a divider keep the breakdown apart from the summary rows below.
            Spacer(Modifier.height(8.dp))
            HorizontalDivider()
            Spacer(Modifier.height(8.dp))
        }
    }

    Column {
        SummaryItem(
            stringResource(2131888351, (state.totalNights() ?: 0).formatGrouped()),
            price = state.totalNightsPrice ?: Price(0),
        )
        if (haveCoupon) {
            val club = state.clubDiscount
            val coupon = state.couponDiscount
            // When the club discount is positive, both labels are joined with " + " and both
            // values are added, null counting as 0. For example, club 20,000 and coupon 50,000
            // show 70,000. Otherwise only the coupon, or 0, is shown.
            val (text, amount) = if ((club ?: Price(0)) > Price(0)) stringResource(2131888357) + " + " + stringResource(2131886923) to Price((club?.value ?: 0) + (coupon?.value ?: 0))
            else stringResource(2131888357) to (coupon ?: Price(0))
            SummaryItem(text, price = amount)
        }
        val discount = state.discount ?: Price(0)
        // Drawn in the success color and without the minus sign, unlike the extra guests row.
        if (discount > Price(0)) SummaryItem(stringResource(2131886577), price = discount, color = colorResource(R.color.colorSuccess))
        val additionalGuests = state.extraGuestsPrice ?: Price(0)
        if (additionalGuests > Price(0)) SummaryItem(stringResource(2131888355), price = additionalGuests, negative = true)
        // Expandable statuses hide extra bed, VAT, site fee and base total until expanded. Other
        // statuses always show VAT and extra bed, with different labels and the minus sign.
        if (expandable) {
            AnimatedVisibility(expanded) {
                Column {
                    val extraGuests = state.extraBedPrice ?: Price(0)
                    if (extraGuests > Price(0)) SummaryItem(stringResource(2131886699), price = extraGuests)
                    val vat = state.vat ?: Price(0)
                    if (vat > Price(0)) SummaryItem(stringResource(2131888427), price = vat)
                    val siteFee = state.siteFee ?: Price(0)
                    if (siteFee > Price(0)) SummaryItem(stringResource(2131886924), price = siteFee)
                    val baseTotal = state.baseTotal ?: Price(0)
                    if (baseTotal > Price(0)) SummaryItem(stringResource(2131886576), price = baseTotal)
                }
            }
        } else {
            val vat = state.vat ?: Price(0)
            if (vat > Price(0)) SummaryItem(stringResource(2131888429), price = vat, negative = true)
            val extraGuests = state.extraBedPrice ?: Price(0)
            if (extraGuests > Price(0)) SummaryItem(stringResource(2131886701), price = extraGuests, negative = true)
        }
        Spacer(Modifier.height(2.dp))
        // Shared by the frame and the arrow tint.
        val color = if (expandable) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
        val horizontalInset = 8.dp
        val topInset = 10.dp
        val gapWidth = 48.dp
        Box(
            Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    role = Role.Button,
                    onClick = remember { { expanded = !expanded } },
                )
                .drawWithCache {
                    onDrawBehind {
                        // Rounded frame whose top edge leaves a gap in the middle for the expand icon
                        val top = topInset.toPx()
                        val radius = horizontalInset.toPx()
                        val gap = gapWidth.toPx()
                        // At 300px wide and 48px gap, gapStart is 126, so the top edge is left
                        // undrawn from 126 to 174.
                        val gapStart = (size.width - gap) / 2
                        // The open path runs from the gap's left end counterclockwise around all
                        // four rounded corners back to its right end, so no closing line crosses
                        // the gap.
                        val frame = Path().apply {
                            moveTo(gapStart, top)
                            lineTo(radius, top)
                            // Each arcTo sweeps -90 degrees inside a square of side 2*radius
                            // placed in that corner, giving an 8dp corner radius.
                            arcTo(Rect(0f, top, 2 * radius, top + 2 * radius), 270f, -90f, false)
                            lineTo(0f, size.height - radius)
                            arcTo(Rect(0f, size.height - 2 * radius, 2 * radius, size.height), 180f, -90f, false)
                            lineTo(size.width - radius, size.height)
                            arcTo(Rect(size.width - 2 * radius, size.height - 2 * radius, size.width, size.height), 90f, -90f, false)
                            lineTo(size.width, top + radius)
                            arcTo(Rect(size.width - 2 * radius, top, size.width, top + 2 * radius), 0f, -90f, false)
                            lineTo(gapStart + gap, top)
                        }
                        drawPath(frame, color = color, style = Stroke(width = 1.dp.toPx()))
                    }
                }
        ) {
            // Expandable statuses show the total price, others show the site fee under a different
            // label. Both pad 16dp from the top so the text sits below the 10dp frame line.
            if (expandable) {
                SummaryItem(
                    stringResource(2131888360),
                    price = state.totalPrice ?: Price(0),
                    modifier = Modifier.padding(top = topInset + 6.dp).padding(horizontal = horizontalInset),
                )
            } else {
                SummaryItem(
                    stringResource(2131888361),
                    price = state.siteFee ?: Price(0),
                    modifier = Modifier.padding(top = topInset + 6.dp).padding(horizontal = horizontalInset),
                )
            }
            // Animates between 0 and 180 degrees, flipping the arrow to match the breakdown state.
            val rotation by animateFloatAsState(if (expanded) 180f else 0f)
            // Padding 4dp around a 16dp icon at TopCenter spans 4 to 20dp vertically, crossing the
            // frame line at 10dp inside the 48dp gap.
            Icon(
                Icons.Outlined.ExpandMore,
                contentDescription = null,
                modifier = Modifier
                    .rotate(rotation)
                    .padding(4.dp)
                    .align(Alignment.TopCenter)
                    .size(16.dp),
                tint = color,
            )
        }
    }
}

/**
 * Lays out one summary row.
 */
@Composable
fun SummaryItem(
    text: String,
    style: TextStyle = MaterialTheme.typography.bodyStyle,
    price: Price,
    color: Color = LocalOtgColors.current.textPrimary,
    negative: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its padding lands outside this row's 6dp vertical
    // padding.
    Row(modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text, color = color, style = style)
        // The weighted spacer pushes the amount and unit to the far end of the row.
        Spacer(Modifier.weight(1f))
        // Formatting runs again only when the price changes.
        val priceText = remember(price) { formatAmount(numberToPersian(price)) }
        Text(priceText, color = color, style = style)
        // The minus sign is placed after the amount text.
        if (negative) Text("-", color = color, style = style)
        Spacer(Modifier.width(2.dp))
        // A fixed unit label in the smaller caption style, with 2dp spacing before it.
        Text("\u062a\u0648\u0645\u0627\u0646", color = color, style = MaterialTheme.typography.captionStyle)
    }
}
