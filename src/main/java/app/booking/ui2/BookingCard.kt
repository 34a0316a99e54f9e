/*
 * Renders a booking card: a full-width top bar whose navigation button calls onCloseClick, then a
 * padded column of three full-width outlined buttons. The card holds no state and only forwards
 * clicks. The booking goes to chatWithHost and bookingDetail, while callCyvimex and onCloseClick
 * get no arguments. The title, icon and button labels come from BookingCardComposables.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ButtonWithColors as OtgOutlinedButton
import app.ui2.TitledTopBar
import home.screen.Booking

/**
 * The booking's chatEnabled flag is read on each composition, so passing a booking with a new
 * value updates the chat button.
 */
@Composable
fun BookingCard(
    booking: Booking,
    callCyvimex: () -> Unit,
    chatWithHost: (booking: Booking) -> Unit,
    bookingDetail: (booking: Booking) -> Unit,
    onCloseClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitledTopBar (
            modifier = Modifier
                .fillMaxWidth(1.0f),
            title = BookingCardComposables.hostNameText,
            navigationIcon = {
                IconButton(
                    onClick = { onCloseClick() },
                    content = BookingCardComposables.hostIcon
                )
            },
        )

        // The 16.dp padding here plus each button's own 16.dp horizontal padding places every
        // button 32.dp in from the card's left and right edges.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OtgOutlinedButton(
                onClick = callCyvimex,
                modifier = Modifier
                    .padding(horizontal = 16.0.dp)
                    .fillMaxWidth(1.0f),
                content = BookingCardComposables.firstOutlinedButtonLabel
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            // When booking.chatEnabled is false the button is disabled, and tapping it does not
            // call chatWithHost.
            OtgOutlinedButton(
                onClick = { chatWithHost(booking) },
                modifier = Modifier
                    .padding(horizontal = 16.0.dp)
                    .fillMaxWidth(1.0f),
                enabled = booking.chatEnabled,
                content = BookingCardComposables.secondOutlinedButtonLabel
            )
            Spacer(modifier = Modifier.height(16.dp))

            OtgOutlinedButton(
                onClick = { bookingDetail(booking) },
                modifier = Modifier
                    .padding(horizontal = 16.0.dp)
                    .fillMaxWidth(1.0f),
                content = BookingCardComposables.thirdOutlinedButtonLabel
            )
        }
    }
}
