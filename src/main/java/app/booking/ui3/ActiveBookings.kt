/*
 * Renders a swipeable row of bookings: ActiveBookings builds a pager with one BookingItem per list
 * entry, and each BookingItem pairs an image with BookingCard's text column and two buttons. The
 * payment and options callbacks pass unchanged from ActiveBookings through BookingItem and are
 * invoked with that page's booking, so the caller decides what they do. BookingCard stacks Title,
 * DateRange, PriceLabel and a DeadlineCountdown whose per-second state restarts whenever the value
 * passed in changes. Dot indicators appear only when there is more than one booking.
 */
package app.booking.ui3

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.date.TimestampDate
import app.components.SectionTitle
import app.date.timestampDate
import app.di.FormatUtils
import ir.cyvimex.app.R
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import app.ui2.DotIndicators
import app.ui2.GlideImage
import app.ui2.ShapedButton
import home.screen.Booking
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import java.util.Date

/**
 * فهرست افقی رزروهای فعال، با نشانگر صفحه وقتی بیش از یک رزرو وجود دارد
 */
@Composable
fun ActiveBookings(
    modifier: Modifier = Modifier,
    bookings: ImmutableList<Booking>,
    homepageTextColor: Color = LocalOtgColors.current.textPrimary,
    onPaymentClick: (Booking) -> Unit,
    onOptionsClick: (Booking) -> Unit
) {
    // The page count is a lambda reading bookings.size, so the pager follows the list length on
    // recomposition; an empty list gives a pager with no pages.
    val pagerState = rememberPagerState { bookings.size }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SectionTitle(
            modifier = Modifier.padding(horizontal = 20.dp),
            title = stringResource(2131886132),
            color = homepageTextColor
        )

        Spacer(Modifier.height(8.dp))

        // PageSize.Fill makes each page span the pager's full width, so one booking fills the view
        // when the pager is at rest; page stays below the pager's page count when indexing
        // bookings.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            pageSize = PageSize.Fill
        ) { page ->
            BookingItem(
                booking = bookings[page],
                onPaymentClick = onPaymentClick,
                onOptionsClick = onOptionsClick
            )
        }

        Spacer(Modifier.height(8.dp))

        // نقاط صفحه‌گذار
        if (bookings.size > 1) {
            // Passes the settled page, the page being scrolled toward and the fractional offset,
            // all read from pagerState, so these arguments change during a swipe and not only once
            // it settles.
            DotIndicators(
                bookings.size,
                pagerState.currentPage,
                pagerState.targetPage,
                pagerState.currentPageOffsetFraction,
                color = homepageTextColor
            )
        }
    }
}

@Composable
fun PriceLabel(price: Double) {
    // Three styled spans joined by single spaces: a 12sp secondary-colored label, the price at
    // 13sp in the primary color, then another 12sp secondary label. stringResource can be called
    // here because buildAnnotatedString and withStyle are inline and run inside this composable.
    val builtString = buildAnnotatedString {

        withStyle(SpanStyle(color = LocalOtgColors.current.textSecondary, fontSize = 12.sp)) {
            append(stringResource(2131887511))
        }
        append(" ")

        withStyle(SpanStyle(color = LocalOtgColors.current.textPrimary, fontSize = 13.sp)) {
            // The number is grouped first and its digits localized afterwards, so grouping works
            // on the plain formatted value.
            append(FormatUtils.localizeDigits(FormatUtils.formatGrouped(price)))
        }

        append(" ")

        withStyle(SpanStyle(color = LocalOtgColors.current.textSecondary, fontSize = 12.sp)) {
            append(stringResource(2131888346))
        }
    }

    Text(
        text = builtString,
        style = LocalTypography.current.bodySm
    )
}


@Composable
fun BookingCard(
    modifier: Modifier,
    booking: Booking
) {
    Column(
        modifier
    ) {
        // نام هاستل
        Title(booking.title)

        Spacer(Modifier.height(6.dp))

        // تاریخ
        DateRange(
            start = booking.startDate,
            end = booking.endDate
        )

        Spacer(Modifier.height(6.dp))

        PriceLabel(booking.totalPriceByCommission)

        Spacer(Modifier.height(6.dp))

        // شمارنده معکوس همراه با برچسب
        if (booking.bookingExpiredInMinutes > 0L) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(2131888492),
                    style = LocalTypography.current.bodySm
                )
                Spacer(Modifier.width(4.dp))
                DeadlineCountdown(booking.bookingExpiredInMinutes)
            }
        } else {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(2131887094),
                    style = LocalTypography.current.bodySm
                )
                Spacer(Modifier.width(4.dp))
                DeadlineCountdown(booking.deadlineSeconds)
            }
        }
    }
}

@Composable
fun DateRange(
    start: Date,
    end: Date,
) {
    // The format resource receives three arguments: start and end as timestampDate values, then
    // the end date's year with localized digits, so only the end date supplies a year.
    val raw = stringResource(
        2131887085,
        start.timestampDate, end.timestampDate, FormatUtils.localizeDigits(TimestampDate(end.time).year.toString())
    )

    Text(
        text = raw,
        style = LocalTypography.current.bodyXs
    )
}

@Composable
fun DeadlineCountdown(deadlineMillis: Long) {
    // مقدار باقی‌مانده به ثانیه
    var remaining by rememberSaveable(deadlineMillis) { mutableStateOf(deadlineMillis) }

    // The first decrement happens before any wait, then one per second until zero; zero or
    // negative input skips the loop. The effect is cancelled and restarted when deadlineMillis
    // changes.
    LaunchedEffect(deadlineMillis) {
        while (remaining > 0) {
            remaining--
            delay(1000)
        }
    }

    // Example: remaining 3725 gives hours 1, minutes (3725 % 3600) / 60 = 2, seconds 5, shown as
    // 01:02:05. Hours are not wrapped, so 100 hours or more prints three hour digits.
    val hours = remaining / 3600
    val minutes = (remaining % 3600) / 60
    val seconds = remaining % 60

    Text(
        text = FormatUtils.localizeDigits("%02d:%02d:%02d".format(hours, minutes, seconds)),
        style = LocalTypography.current.bodySm
    )
}

@Composable
fun Title(
    title: String
) {
    // One line with an ellipsis keeps a long title from wrapping and pushing the date, price and
    // countdown rows lower in the card.
    Text(
        title,
        style = LocalTypography.current.buttonSm,
        color = LocalOtgColors.current.textPrimary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * آیتم داخلی کارت برای هر مورد رزرو
 */
@Composable
fun BookingItem(
    booking: Booking,
    onPaymentClick: (Booking) -> Unit,
    onOptionsClick: (Booking) -> Unit
) {
    // Padding before the border puts the 16dp by 4dp gap outside the outline; the padding after it
    // sets 12dp between the outline and the content.
    Column(
        Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .fillMaxWidth()
            .border(1.dp, LocalOtgColors.current.border, LocalOtgShapes.current.medium)
            .padding(12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed 100dp square, clipped to the same medium shape used for the card border.
            GlideImage(
                booking.imageUrl,
                Modifier
                    .size(100.dp)
                    .clip(LocalOtgShapes.current.medium)
            )

            Spacer(Modifier.width(8.dp))

            // ستون اطلاعات
            BookingCard(
                modifier = Modifier.padding(6.dp),
                booking = booking
            )
        }

        Spacer(Modifier.height(12.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // پرداخت فقط پس از تایید میزبان فعال است
            ShapedButton(
                onClick = { onPaymentClick(booking) },
                modifier = Modifier.weight(1f),
                enabled = booking.status == Booking.BookingStatus.AcceptBookingByHost,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = LocalOtgColors.current.primary,
                    disabledBackgroundColor = LocalOtgColors.current.primary.copy(alpha = 0.5f)
                )
            ) {
                Text(
                    if (booking.status == Booking.BookingStatus.AcceptBookingByHost)
                        "پرداخت"
                    else
                        "در انتظار تایید"
                )
            }

            Spacer(Modifier.width(8.dp))

            ShapedButton(
                onClick = { onOptionsClick(booking) }
            ) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
        }
    }
}
