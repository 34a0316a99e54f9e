/*
 * Renders one Transaction as a direction-coloured card with the same layout as the details row.
 * The header shows the counterparty and the signed amount, followed by a balance row that is
 * always shown, the description, and a footer with the date and time. Direction is checked once
 * per derived value, and Direction.Out selects the outgoing colours, the "-" sign and a 90 degree
 * arrow. Every other direction selects the incoming colours, "+" and 270 degrees.
 */
package app.transaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.Transaction
import app.theme.LocalOtgColors
import app.theme.getColors
import app.theme.getDimens
import app.util.date.JalaliDate
import app.util.date.TimestampDate
import icons2.LongArrowBackIcon

@Composable
fun showTransfer(modifier: Modifier = Modifier, transaction: Transaction) {

    val colors = LocalOtgColors.current
    val sign = if (transaction.direction == Transaction.Direction.Out) "-" else "+"
    val textColor = if (transaction.direction == Transaction.Direction.Out) colors.outgoing else colors.incoming
    val backColor = if (transaction.direction == Transaction.Direction.Out) colors.outgoingBackground else colors.incomingBackground

    // Outer vertical padding sits outside the clipped, coloured area, so it separates stacked
    // cards. The inner 10dp padding is applied after background, so it stays inside the fill.
    Column(
        modifier
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(6.dp))
            .fillMaxWidth()
            .background(backColor)
            .padding(10.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Icon(
                imageVector = LongArrowBackIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .rotate(if (transaction.direction == Transaction.Direction.Out) 90f else 270f),
                tint = textColor
            )
            // The counterparty fills five of eight weighted parts of the header. The amount box
            // takes the other three and right-aligns its text via CenterEnd.
            Text(
                text = transaction.counterparty,
                modifier = Modifier.weight(5f),
                color = textColor,
                style = getDimens().bodyLarge

            )
            Spacer(modifier = Modifier.size(6.dp))
            Box(modifier = Modifier.weight(3f), contentAlignment = Alignment.CenterEnd) {
                // Unlike the details row there is no null branch: amount is formatted directly and
                // the sign is appended after the Persian-digit text.
                Text(
                    text = stringRes(
                        R.string.fa_amount,
                        toPersianDigits(formatWithGrouping(transaction.amount))
                                + sign
                    ),
                    color = textColor,
                    style = getDimens().titleMedium
                )
            }
        }
        Spacer(modifier = Modifier.size(8.dp))
        // This balance row has no null guard, so it renders for every transfer. The weighted
        // spacer splits label and value to opposite ends.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            Text(
                text = stringRes(R.string.balance),
                color = getColors().textSecondary,
                style = getDimens().labelSmall

            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringRes(
                    R.string.fa_amount,
                    toPersianDigits(formatWithGrouping(transaction.balance))
                ),
                color = getColors().textPrimary,
                style = getDimens().bodySmall

            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The description is passed whole through toPersianDigits, so any digits inside free text
        // are converted too. It is justified between two 16dp spacers.
        Text(
            text = toPersianDigits(transaction.description),
            color = getColors().textPrimary,
            textAlign = TextAlign.Justify,
            style = getDimens().bodySmall

        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // A null date drops the day label only. The time text is still rendered and pushed to
            // the end by the weighted spacer.
            transaction.date?.let {
                val tick = TimestampDate(it.time)
                val jd = JalaliDate(it)
                // The parts are reassigned from a TimestampDate of the same millisecond value
                // right after construction, before jd is interpolated after the day name.
                jd.parts = TimestampDate(it.time)
                Text(
                    text = "${tick.dayName()} $jd",
                    color = getColors().textSecondary,
                    style = getDimens().labelSmall

                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // time is formatted independently of date, so it appears even when the date label is
            // omitted.
            Text(
                text = stringRes(R.string.fa_approximate_date_hour_min, formatLongPersian(transaction.time)),
                color = getColors().textTertiary,
                style = getDimens().bodySmall
            )
        }
    }
}
