/*
 * Shows at most one coloured alert card for a booking, chosen by its status. The New status picks
 * its card by priority: a non-blank message first, then the change reason, then the isChanged
 * flag, then a default. Each card is built with TitledCard using only a title, a colour and an
 * icon, with the subtitle always null.
 */
package app.booking.ui4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.di.FormatUtils
import app.icons.outlined.changedIcon
import app.icons.outlined.infoIcon
import app.icons.outlined.messageIcon
import app.icons.outlined.priceChangeIcon
import app.model.BookingUpdate
import app.model.BookingStatus
import app.ui2.TitledCard

/**
 * Renders nothing for a null variant and for the Rejected, Finished, Canceled and Archived
 * statuses. The message, reason and isChanged arguments are read only when the variant is New.
 */
@Composable
internal fun showBookingAlert(
    modifier: Modifier,
    variant: BookingStatus?,
    message: String?,
    reason: BookingUpdate.ChangeReason?,
    isChanged: Boolean?
) {
    // The when covers each listed status and null, so a status outside this list has no branch
    // here.
    when (variant) {
        BookingStatus.Confirmed -> {
            TitledCard(
                modifier = modifier,
                title = stringResource(id = 2131886355),
                subtitle = null,
                color = colorResource(id = 2131034370),
                icon = infoIcon()
            )
        }
        BookingStatus.New -> {
            // A non-blank message wins even when reason is PriceChanged or isChanged is true. A
            // message of only spaces counts as absent and falls through to the reason checks.
            if (!message.isNullOrBlank()) {
                // The message is passed through FormatUtils.localizeDigits and then used as the
                // format argument of the title string.
                TitledCard(
                    modifier = modifier,
                    title = stringResource(
                        2131886351,
                        FormatUtils.localizeDigits(message)
                    ),
                    subtitle = null,
                    color = colorResource(id = 2131034381),
                    icon = messageIcon()
                )
            } else if (reason == BookingUpdate.ChangeReason.PriceChanged) {
                TitledCard(
                    modifier = modifier,
                    title = stringResource(id = 2131886352),
                    subtitle = null,
                    color = colorResource(id = 2131034386),
                    icon = priceChangeIcon()
                )
            } else if (reason == BookingUpdate.ChangeReason.BookingParameterChanged) {
                // Uses the same colour and icon as the price-change card and differs only in its
                // title.
                TitledCard(
                    modifier = modifier,
                    title = stringResource(id = 2131886349),
                    subtitle = null,
                    color = colorResource(id = 2131034386),
                    icon = priceChangeIcon()
                )
            } else if (isChanged == true) {
                // Reached only when the message is blank, the reason matches neither change type,
                // and isChanged is exactly true. A null isChanged falls through to the default
                // card below.
                TitledCard(
                    modifier = modifier,
                    title = stringResource(id = 2131886350),
                    subtitle = null,
                    color = colorResource(id = 2131034373),
                    icon = changedIcon()
                )
            } else {
                TitledCard(
                    modifier = modifier,
                    title = stringResource(id = 2131886354),
                    subtitle = null,
                    color = colorResource(id = 2131034373),
                    icon = changedIcon()
                )
            }
        }
        BookingStatus.Accepted -> {
            TitledCard(
                modifier = modifier,
                title = stringResource(id = 2131886348),
                subtitle = null,
                color = colorResource(id = 2131034370),
                icon = infoIcon()
            )
        }
        // Unpaid is the only card that uses a Material icon instead of one of the app's own icons.
        BookingStatus.Unpaid -> {
            TitledCard(
                modifier = modifier,
                title = stringResource(id = 2131886353),
                subtitle = null,
                color = colorResource(id = 2131034373),
                icon = Icons.Outlined.WarningAmber
            )
        }
        // These states show no alert
        is BookingStatus.Rejected, BookingStatus.Finished, is BookingStatus.Canceled, BookingStatus.Archived, null -> Unit
    }
}
