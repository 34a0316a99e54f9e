/*
 * Renders the booking detail screen pieces with Compose. BookingDetailContent stacks icon-led rows
 * for nights, check-in, check-out, guests and the cancellation policy, and adds guest name, phone
 * and a voucher button when the booking is confirmed. Each row goes through BookingDetailSection,
 * which applies a shared text style. RoomInfoCard shows a swipeable photo pager with dot
 * indicators and an optional room id badge, then the room type title, a board image with the
 * price, and an optional chat button. Both screens emit several siblings with no wrapper, so the
 * caller's layout arranges them.
 */
package app.booking.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.common.result.TimeOfDay
import app.format.formatDigits
import app.format.formatInt
import app.format.formatLong
import app.model.CancellationTypeEntity
import app.model.BookingStatus
import app.theme.detailTextStyle
import app.util.date.TimestampDate
import androidx.compose.material.Button
import androidx.compose.material.TextButton
import app.ui2.DotIndicators
import app.ui2.GlideImage
import androidx.compose.material.OutlinedButton
import androidx.compose.foundation.clickable
import app.util.date.JalaliDate
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import java.util.Date

/**
 * Emits its sections and spacers straight into the caller's layout, so they stack only if the
 * caller supplies a column-like container. The caller owns all click handling, which happens
 * through the two callbacks.
 */
@Composable
internal fun BookingDetailContent(
    nights: Int,
    guests: Int,
    rooms: Int,
    checkIn: Date?,
    checkOut: Date?,
    time: TimeOfDay?,
    checkOutTime: TimeOfDay?,
    cancellation: CancellationTypeEntity?,
    onCancellationMethodClick: () -> Unit,
    status: BookingStatus?,
    name: String,
    phone: String?,
    onDownloadVoucherClick: () -> Unit
) {
    BookingDetailSection(
        title = { Icon(imageVector = Icons.Outlined.Info, contentDescription = null) }
    ) {
        // The night count is formatted with formatInt and then inserted as the single argument of
        // the string resource.
        Text(text = stringResource(2131886356, formatInt(nights)))
    }

    Spacer(modifier = Modifier.height(8.dp))

    // Calendar date of the check-in day, rebuilt only when the date changes
    val checkInDate: JalaliDate? = remember(checkIn) {
        if (checkIn != null) {
            // Builds the JalaliDate from the Date and also assigns parts from a TimestampDate made
            // of the same epoch milliseconds.
            JalaliDate(checkIn).also { it.parts = TimestampDate(checkIn.time) }
        } else {
            null
        }
    }

    BookingDetailSection(
        title = { Icon(imageVector = Icons.Outlined.DateRange, contentDescription = null) }
    ) {
        // A missing date or time falls back to "-" per slot. For example, a null checkIn with a
        // time present gives "-", "-" and the formatted time.
        Text(
            text = stringResource(
                2131886290,
                checkInDate?.dayName2 ?: "-",
                checkInDate?.let { "${it.dayText} ${it.monthName2}" } ?: "-",
                time?.let { formatDigits(it.format()) } ?: "-"
            )
        )
    }

    Spacer(modifier = Modifier.height(8.dp))

    // Same as the check-in date, keyed on checkOut so it rebuilds only when that value changes.
    val checkOutDate: JalaliDate? = remember(checkOut) {
        if (checkOut != null) {
            JalaliDate(checkOut).also { it.parts = TimestampDate(checkOut.time) }
        } else {
            null
        }
    }

    BookingDetailSection(
        title = { Icon(imageVector = Icons.Outlined.DateRange, contentDescription = null) }
    ) {
        Text(
            text = stringResource(
                2131886292,
                checkOutDate?.dayName2 ?: "-",
                checkOutDate?.let { "${it.dayText} ${it.monthName2}" } ?: "-",
                checkOutTime?.let { formatDigits(it.format()) } ?: "-"
            )
        )
    }

    Spacer(modifier = Modifier.height(8.dp))

    BookingDetailSection(
        title = { Icon(imageVector = Icons.Outlined.Person, contentDescription = null) }
    ) {
        // A positive room count picks the guests-and-rooms string. Zero or a negative count falls
        // back to the guests-only string. For example, guests 3 and rooms 2 pass the formatted "3"
        // and "2", while rooms 0 passes only the guest count.
        val text = if (rooms > 0) {
            stringResource(2131886402, formatInt(guests), formatInt(rooms))
        } else {
            stringResource(2131886401, formatInt(guests))
        }
        Text(text = text)
    }

    Spacer(modifier = Modifier.height(8.dp))

    BookingDetailSection(
        title = { Icon(imageVector = Icons.Outlined.Info, contentDescription = null) }
    ) {
        Text(text = stringResource(2131886278))
        // The button stays clickable even when cancellation is null; in that case its label is an
        // empty string.
        TextButton(onClick = onCancellationMethodClick) {
            Text(text = cancellation?.title.orEmpty())
        }
    }

    // Guest details and the voucher are only shown for this status
    if (status == BookingStatus.Confirmed) {
        Spacer(modifier = Modifier.height(8.dp))

        BookingDetailSection(
            title = { Icon(imageVector = Icons.Outlined.AccountCircle, contentDescription = null) }
        ) {
            // The name is inserted as given, with no fallback for an empty value.
            Text(text = stringResource(2131886271, name))
        }

        Spacer(modifier = Modifier.height(8.dp))

        BookingDetailSection(
            title = { Icon(imageVector = Icons.Outlined.Phone, contentDescription = null) }
        ) {
            // The phone goes through formatDigits before it is inserted into the string resource.
            Text(text = stringResource(2131886336, formatDigits(phone)))
        }

        Spacer(modifier = Modifier.height(8.dp))
        OutlinedButton(
            onClick = onDownloadVoucherClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(R.string.download_voucher))
        }
        // The trailing 4dp gap exists only in the Confirmed branch, after the voucher button.
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * Places the icon, a 6dp gap and the content in one vertically centred Row. Because content runs
 * in the Row's scope, several children lie side by side, as the label and button in the
 * cancellation section do. All text inside the content inherits detailTextStyle.
 */
@Composable
fun BookingDetailSection(
    title: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        title()
        Spacer(modifier = Modifier.width(6.dp))
        ProvideTextStyle(value = MaterialTheme.typography.detailTextStyle) {
            content()
        }
    }
}

/**
 * Emits a pager box, a title, a board-and-price row and spacers as siblings into the caller's
 * layout.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun RoomInfoCard(
    roomId: Long?,
    rooms: List<String>,
    roomTypeName: String,
    roomTypeBoard: String?,
    price: String?,
    showChatButton: Boolean,
    onChatButtonClick: () -> Unit,
    onRoomDetailClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The pager state keeps the current page across recompositions. The dot indicators read
        // this same state, so both stay in step.
        val pagerState = rememberPagerState()
        // The page count comes from the list of image URLs, so an empty list yields no pages, and
        // page always indexes within the list.
        HorizontalPager(
            count = rooms.size,
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium),
            state = pagerState
        ) { page ->
            GlideImage(rooms[page], Modifier.fillMaxSize())
        }

        // Sets the content colour to the surface colour and then passes that colour to the dots,
        // so they contrast with the images. currentPageOffset and targetPage are passed so the
        // dots can follow a swipe while it is in progress.
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.surface) {
            DotIndicators(
                count = pagerState.pageCount,
                selectedIndex = pagerState.currentPage,
                targetIndex = pagerState.targetPage,
                pageOffset = pagerState.currentPageOffset,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(8.dp),
                color = LocalContentColor.current
            )
        }

        // Badge in the bottom end corner of the pager
        if (roomId != null) {
            // The modifier order matters: the outer 4dp padding is a margin from the corner, then
            // the translucent background is drawn, then the inner 6dp by 2dp padding sits inside
            // that background.
            Text(
                text = stringResource(2131886273, formatLong(roomId)),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(4.dp)
                    .background(
                        MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                        MaterialTheme.shapes.small
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = MaterialTheme.colors.surface,
                style = MaterialTheme.typography.caption.copy(fontSize = 11.sp)
            )
        }
    }

    // The gap separates the image box from the room type title.
    Spacer(modifier = Modifier.height(10.dp))

    Text(
        text = roomTypeName,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(onRoomDetailClick) { { onRoomDetailClick() } }),
        style = MaterialTheme.typography.subtitle1.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold)
    )

    Spacer(modifier = Modifier.height(8.dp))

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Loads the board image into a 24dp circle, with separate painters for the loading and
        // error states.
        GlideImage(
            roomTypeBoard,
            Modifier
                .size(24.dp)
                .clip(CircleShape),
            placeholder = painterResource(2131165598),
            error = painterResource(2131165599)
        )

        Spacer(modifier = Modifier.width(4.dp))

        // Medium content alpha dims the price, and a null price shows as empty text.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            Text(text = price.orEmpty())
        }

        // The weighted spacer takes up the free width, which pushes the chat button to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))

        if (showChatButton) {
            Button(onClick = onChatButtonClick) {
                Text(text = stringResource(R.string.chat))
            }
        }
    }

    // A trailing 16dp gap separates the card from whatever the caller places next.
    Spacer(modifier = Modifier.height(16.dp))
}
