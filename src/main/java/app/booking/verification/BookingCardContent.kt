/*
 * Lays out the booking card: a header row whose arrow icon fires onEditClick beside a label, a
 * divider, then one body chosen from status. Only a Result2.Ok carrying true shows
 * CreditCheckNotice, wired to onNoticeClick. Every other status renders PaymentDetails, which
 * receives the title, subtitle, date and the remaining callbacks. The card holds no state of its
 * own: changes arrive through the parameters and leave through the callbacks.
 */
package app.booking.verification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.icons.arrowLeftAction
import app.theme.LocalTypography
import app.ui2.clickableAction
import ir.cyvimex.booking.R
import java.util.Date

@Composable
internal fun BookingLayout2(
    status: Result2<Boolean>,
    onNoticeClick: () -> Unit,
    title: String,
    subtitle: String,
    date: Date,
    onEditClick: () -> Unit,
    onDetailsClick: () -> Unit,
    onDateChanged: (String, Date) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Edit Button (Clickable)
            Icon(
                imageVector = arrowLeftAction(),
                contentDescription = null,
                modifier = Modifier.clickableAction { onEditClick() }
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Only the icon carries the click handler, so tapping this label does nothing.
            Text(
                text = stringResource(R.string.editing),
                style = LocalTypography.current.buttonMd
            )

        }
        Divider()

        // A successful true result shows the notice, anything else the details
        if (status is Result2.Ok && status.data) {
            CreditCheckNotice({ onNoticeClick() })
        } else {
            // Loading reaches PaymentDetails twice, as a Boolean flag and inside the raw status.
            // For example, Result2.Ok(false) gives a flag of false, while a Loading status gives
            // true.
            PaymentDetails(
                title,
                subtitle,
                date,
                status is Result2.Loading,
                status,
                onEditClick,
                onDetailsClick,
                onDateChanged
            )
        }
    }
}
