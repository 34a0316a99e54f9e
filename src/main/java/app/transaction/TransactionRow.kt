/*
 * Renders one Transaction Details entry as a rounded card whose colours, arrow rotation and amount
 * sign all follow the transaction's direction. The card stacks a header row with the arrow,
 * description and signed amount, then an optional balance row, the fee text, and a footer with the
 * creation day and the update time. Amount and balance values go through amountValue,
 * formatWithGrouping and toPersianDigits before being placed into the fa_amount string resource.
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
import app.model.Money
import app.model.Transaction
import app.model.TransactionDetails
import app.theme.LocalOtgColors
import app.theme.getColors
import app.theme.getDimens
import app.util.date.JalaliDate
import app.util.date.TimestampDate
import icons2.LongArrowBackIcon
import ir.cyvimex.app.R

@Composable
fun showTransaction(modifier: Modifier = Modifier, transaction: TransactionDetails) {

    val colors = LocalOtgColors.current
    // Only Direction.Out counts as outgoing, and every other direction takes the incoming branch,
    // so the sign, both colours and the amount source below always agree.
    val sign = if (transaction.direction == Transaction.Direction.Out) "-" else "+"
    val textColor = if (transaction.direction == Transaction.Direction.Out) colors.outgoing else colors.incoming
    val backColor = if (transaction.direction == Transaction.Direction.Out) colors.outgoingBackground else colors.incomingBackground
    // Out reads outAmount and any other direction reads inAmount. Either may be null, in which
    // case the header passes only the sign into fa_amount.
    val amount:Money? = if (transaction.direction == Transaction.Direction.Out) transaction.outAmount else transaction.inAmount

    // Modifier order matters here. The 4dp vertical padding comes before clip and background, so
    // it stays as uncoloured space between cards. Clip precedes background, so the fill gets the
    // 6dp rounded corners. The last 10dp padding insets the content.
    Column(
        modifier
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(6.dp))
            .fillMaxWidth()
            .background(backColor)
            .padding(10.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The same arrow is rotated 90 degrees for Out and 270 degrees otherwise, so the two
            // cases point in opposite directions.
            Icon(
                imageVector = LongArrowBackIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .rotate(if (transaction.direction == Transaction.Direction.Out) 90f else 270f),
                tint = textColor
            )
            // Weights 5 and 3 split the width left after the 20dp icon and 6dp spacer: the
            // description gets five eighths and the amount box three eighths. A null description
            // renders as empty text.
            Text(
                text = transaction.description.orEmpty(),
                modifier = Modifier.weight(5f),
                color = textColor,
                style = getDimens().bodyLarge

            )
            Spacer(modifier = Modifier.size(6.dp))
            Box(modifier = Modifier.weight(3f), contentAlignment = Alignment.CenterEnd) {
                // The sign is appended after the grouped Persian-digit text, not before it, and
                // the combined string fills the single fa_amount placeholder.
                Text(
                    text = stringRes(
                        R.string.fa_amount,
                        (amount?.let { toPersianDigits(formatWithGrouping(amountValue(it.value))) } ?: "")
                                + sign
                    ),
                    color = textColor,
                    style = getDimens().titleMedium
                )
            }
        }
        Spacer(modifier = Modifier.size(8.dp))

        // When balance is null the whole row is skipped, leaving just the 8dp spacer above.
        transaction.balance?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                Text(
                    text = stringRes(R.string.fa_balance),
                    color = getColors().textSecondary,
                    style = getDimens().labelSmall

                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringRes(
                        R.string.fa_amount,
                        toPersianDigits(formatWithGrouping(amountValue(it.value)))
                    ),
                    color = getColors().textPrimary,
                    style = getDimens().bodySmall

                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        // A null fee still yields an empty Text, so both 16dp spacers around it remain.
        Text(
            text = transaction.fee?.let{toPersianDigits(it)}?:"",
            color = getColors().textPrimary,
            textAlign = TextAlign.Justify,
            style = getDimens().bodySmall

        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            transaction.createdAt?.let {
                val tick = TimestampDate(it.time)
                // The JalaliDate built from the Date gets its parts replaced with a TimestampDate
                // of the same millisecond time before its string form is shown.
                val jd = JalaliDate(it)
                jd.parts = TimestampDate(it.time)
                Text(
                    text = "${tick.dayName()} $jd",
                    color = getColors().textSecondary,
                    style = getDimens().labelSmall

                )
            }
            // Whether or not the createdAt label exists, this weighted spacer pushes the update
            // time to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringRes(R.string.fa_approximate_date_hour_min, formatLongPersian(transaction.updatedAt)),
                color = getColors().textTertiary,
                style = getDimens().bodySmall
            )
        }
    }
}
