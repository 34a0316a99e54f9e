/*
 * Builds the content lambda for a booking's action button: one text label in the theme's button
 * text colour, worded by the booking's status.
 */
package app.booking.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.LocalOtgColors
import home.screen.Booking
import home.screen.BookingStatus

/** Label shown inside the booking button, depending on the booking status. */
internal fun BookingButtonContent(
    item: Booking,
): @Composable RowScope.() -> Unit = {
    val text = if (item.status == BookingStatus.AcceptBookingByHost) {
        // Chosen only when the status equals AcceptBookingByHost; every other status gets the else
        // label.
        stringResource(2131886779)
    } else {
        stringResource(2131888421)
    }
    Text(
        text = text,
        color = LocalOtgColors.current.buttonText,
    )
}
