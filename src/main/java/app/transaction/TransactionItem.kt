/*
 * Renders one transaction as a rounded card: a row with the title and the formatted amount, then
 * an optional auth-code line and a note. Every field may be null. A null title, amount or note
 * shows as empty text, and a null subtitle skips its line.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.model.TransactionItemModel
import app.di.FormatUtils

@Composable
fun  TransactionItem(
    modifier: Modifier= Modifier,
    transaction: TransactionItemModel)
{ val amount = transaction.amount
    // The first padding sits outside the clip and background, leaving 4dp above and below each
    // card, while the last 10dp padding sits inside it as content spacing.
    Column(
        modifier
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(6.dp))
            .fillMaxWidth()
            .background(LocalAppColors.current.cardBackground)
            .padding(10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {

            Text(text = transaction.title?:"", modifier = Modifier.weight(5f), color = LocalAppColors.current.textPrimary, style = LocalTypography.current.headerXs)
            Spacer(Modifier.width(6.dp))

            // After the 6dp spacer, the title and amount split the row width 5:3, and the amount
            // box aligns its text to the end edge.
            Box(modifier = Modifier.weight(3f), contentAlignment = Alignment.CenterEnd)
            {
                Text(
                    text = stringResource(R.string.rs ,
                        amount?.let { FormatUtils.localizeDigits(FormatUtils.formatGrouped(it)) }

                            ?: ""),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalTypography.current.headerXs
                )
            }
        }
        // Both 8dp spacers stay even when subtitle is null, so the note then sits 16dp below the
        // title row.
        Spacer(Modifier.height(8.dp))
        // The auth_code label, " : " and the localized subtitle are joined by plain concatenation,
        // and only when subtitle is non-null.
        transaction.subtitle?.let { Text(text = stringResource(R.string.auth_code)  + " : " + FormatUtils.localizeDigits(it), color = LocalAppColors.current.textSecondary, textAlign = TextAlign.Justify, style = LocalTypography.current.bodyXs) }
        Spacer(Modifier.height(8.dp))

        // A null note still emits an empty Text, so the card keeps the same last line either way.
        Text(text = transaction.note?.let { FormatUtils.localizeDigits(it) }?:"", color = LocalAppColors.current.textSecondary, textAlign = TextAlign.Justify, style = LocalTypography.current.bodyXs)
}}
