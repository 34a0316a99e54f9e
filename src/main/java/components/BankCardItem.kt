/*
 * Draws a bordered card for one stored bank account: a header row with the bank's icon, its name
 * and an optional edit icon, then the holder's name and the IBAN and card number as labelled
 * lines. Colours and type come from the app theme. The whole card takes taps only when a selection
 * callback is passed, so it can serve as a plain display or as a choice in a list.
 */
package components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTypography
import app.theme.LocalOtgShapes
import app.theme.getColors
import app.ui2.GlideImage
import icons2.EditIcon
import ir.cyvimex.app.R

/**
 * Written (its callers: the wallet's bank account row, app/card/screen/WalletTitleItemContent, and
 * the withdraw sheet, app/withdrawal/WithdrawContent): a stored bank account, its bank (icon and
 * name), holder, IBAN and card number. An editable card shows an edit icon that calls onIconClick.
 */
@Composable
fun BankCardItem(
    shabaNumber: String,
    cardNumber: String,
    bankName: String,
    FullName: String,
    bankIconUrl: String = "",
    isEditable: Boolean = false,
    onIconClick: (() -> Unit)? = null,
    onParticipantSelected: (() -> Unit)? = null,
) {
    val colors = getColors()
    val typography = LocalAppTypography.current
    // The clickable comes before the padding, so the tap area covers the padded inside too; a null
    // onParticipantSelected leaves the card with no click handler.
    Column(
        Modifier.fillMaxWidth()
            .border(1.dp, colors.border, LocalOtgShapes.current.normal)
            .then(if (onParticipantSelected != null) Modifier.clickable(onClick = onParticipantSelected) else Modifier)
            .padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A blank URL drops both the icon and its 8 dp gap, so the bank name starts at the
            // row's edge.
            if (bankIconUrl.isNotBlank()) {
                GlideImage(model = bankIconUrl, modifier = Modifier.size(24.dp))
                Spacer(Modifier.width(8.dp))
            }
            // Weight 1 gives the name the free width, which pushes the edit icon to the row's end.
            Text(bankName, style = typography.buttonMd, color = colors.textPrimary, modifier = Modifier.weight(1f))
            // The edit icon needs both conditions: isEditable true with a null onIconClick still
            // shows nothing.
            if (isEditable && onIconClick != null) {
                Icon(
                    imageVector = EditIcon.EditIcon,
                    contentDescription = stringResource(R.string.edit),
                    tint = colors.primary,
                    modifier = Modifier.clickable(onClick = onIconClick).padding(4.dp),
                )
            }
        }
        Text(FullName, style = typography.bodyMd, color = colors.textPrimary, modifier = Modifier.padding(top = 8.dp))
        Text("${stringResource(R.string.pay_bank_card_iban)}: $shabaNumber", style = typography.captionMd, color = colors.textSecondary)
        Text("${stringResource(R.string.pay_bank_card_number)}: $cardNumber", style = typography.captionMd, color = colors.textSecondary)
    }
}
