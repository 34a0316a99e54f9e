/*
 * Renders one WithdrawResult as a rounded card with three parts stacked top to bottom: a header
 * row, the justified description, and a footer row. The header shows a rotated arrow icon, the
 * ticket title and a formatted ticket id. The footer shows the weekday and Persian creation date
 * on the left and the formatted amount on the right. Colors and text styles all come from
 * OtgTheme, and every number passes through toPersianDigits or formatLongPersian before display.
 */
package app.transaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.OtgTheme
import app.di.formatLongPersian
import app.di.formatWithGrouping
import app.di.toPersianDigits
import app.model.WithdrawResult
import app.util.date.TimestampDate
import icons2.LongArrowBackIcon

@Composable
fun TransactionRow(
    modifier: Modifier = Modifier,
    transaction: WithdrawResult
) {
    val colors = OtgTheme.colors
    val textColor = colors.textPrimary
    val backgroundColor = colors.cardBackground
    val typography = OtgTheme.typography
    // Modifier order matters here. The outer 4dp vertical padding comes before clip, so the gap
    // between cards stays outside the rounded shape. The background is drawn after clip, so its
    // rectangle shows rounded corners. The 10dp padding comes last, so it lies inside the colored
    // area.
    Column(
        modifier
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(6.dp))
            .fillMaxWidth()
            .background(backgroundColor, RectangleShape)
            .padding(10.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        Row(Modifier.fillMaxWidth()) {
            Icon(
                imageVector = LongArrowBackIcon.getLongArrowBackIcon,
                contentDescription = null,
                modifier = Modifier.size(20.dp).rotate(90f),
                tint = textColor,
            )
            // The weights 5 and 3 split the width left after the 20dp icon and 6dp spacer. With
            // 240dp left over, the title gets 150dp and the id box gets 90dp.
            Text(
                text = transaction.ticketTitle,
                color = textColor,
                style = typography.headerXs,
                modifier = Modifier.weight(5f)
            )
            Spacer(modifier = Modifier.size(6.dp))
            Box(
                modifier = Modifier.weight(3f),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The ticket id is digit-grouped, converted to Persian digits and given a trailing
                // "-". The result is passed as the format argument of a string resource.
                Text(
                    text = stringResource(
                        2131888347,
                        formatWithGrouping(transaction.ticketId).toPersianDigits() + "-"
                    ),
                    style = typography.captionLg,
                    color = textColor
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = transaction.ticketDescription.toPersianDigits(),
            style = typography.bodyNr,
            color = colors.textSecondary,
            textAlign = TextAlign.Justify,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(Modifier.fillMaxWidth()) {
            // The weekday and createdOnPersian are both shown only when createdOn is non-null. The
            // weekday is derived from the createdOn timestamp.
            transaction.createdOn?.let {
                val day = TimestampDate(it.time).dayName()
                Text(
                    text = day + " " + transaction.createdOnPersian.toPersianDigits(),
                    style = typography.captionMd,
                    color = colors.placeholder
                )
            }
            // The weight spacer pushes the amount to the row's end, even when the date text is
            // absent.
            Spacer(Modifier.weight(1f))
            Text(
                text = stringResource(2131888369, formatLongPersian(transaction.amount)),
                style = typography.bodyNr,
                color = colors.accent,
            )
        }
    }
}
