/*
 * Holds the composable lambdas that fill BookingCard's slots: the top bar title, the back icon and
 * the three button labels. Each one reads its text from string resources when it is composed.
 * Because they are vals on an object, BookingCard gets the same lambda instances on every
 * recomposition. A private preview builds a card with a sample booking and callbacks that do
 * nothing.
 */
package app.booking.ui2

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import ir.cyvimex.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.ThemeDefaults
import app.ui2.mirrorInRtl
import home.screen.Booking
import java.util.Date

object BookingCardComposables {
    /**
     * Starts from the buttonXs style in LocalTypography, then overrides its size to 16.sp and its
     * weight to Medium.
     */
    val hostNameText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.booking_host_icon_title),
            style = ThemeDefaults.LocalTypography.current.buttonXs,
            modifier = Modifier,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * contentDescription is null, so accessibility services do not describe the icon itself. The
     * close action belongs to the enclosing IconButton in BookingCard.
     */
    val hostIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier.mirrorInRtl()
        )
    }

    /**
     * The RowScope receiver matches the content slot of OtgOutlinedButton, which places the label
     * inside a row.
     */
    val firstOutlinedButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.call_support)
        )
    }
    val secondOutlinedButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.text_chat_with_host)
        )
    }
    val thirdOutlinedButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.booking_detail))
    }

    /**
     * Sample card with status AcceptBookingByHost and both dates set to the moment of
     * composition. Every callback does nothing.
     */
    private val bookingCardPreview: @Composable () -> Unit = {
        val date = Date()
        val secondDate = Date()
        BookingCard(
            booking = Booking(
                null, "", null, date, secondDate, Booking.BookingStatus.AcceptBookingByHost, false, 0L, 0L, 0.0, null
            ),
            callCyvimex = { },
            chatWithHost = { },
            bookingDetail = { },
            onCloseClick = {}
        )
    }
}
