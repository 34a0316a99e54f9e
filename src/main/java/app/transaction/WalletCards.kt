package app.transaction

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.result.Money
import app.theme.LocalAppTypography
import app.theme.LocalOtgShapes
import app.theme.getColors
import format.PriceFormatter
import ir.cyvimex.app.R

/**
 * Written (its caller: app/card/screen/WalletContent): one of the wallet's balance cards, its icon
 * and title in the card's colour, the amount (or nothing while the balance is unknown) and a short
 * description. A disabled card takes no clicks.
 */
@Composable
fun showErrorCard(
    title: String,
    description: String,
    icon: ImageVector,
    color: Color,
    balance: Money?,
    enabled: Boolean = true,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val typography = LocalAppTypography.current
    Column(
        modifier
            .border(1.dp, color, LocalOtgShapes.current.normal)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = icon, contentDescription = null, tint = color)
            Spacer(Modifier.width(6.dp))
            Text(title, style = typography.buttonMd, color = color)
        }
        Text(
            text = balance?.let { PriceFormatter.localize(PriceFormatter.format(it.value)) }.orEmpty(),
            style = typography.headerSm,
            color = getColors().textPrimary,
            modifier = Modifier.padding(vertical = 6.dp),
        )
        Text(description, style = typography.captionMd, color = if (enabled) getColors().textSecondary else getColors().textDisabled)
    }
}

/**
 * Written (its caller: app/card/screen/WalletTitleItemContent): the button that opens the bank
 * account form while no account is stored.
 */
@Composable
fun AddBankAccountButton(onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.add_bank_account))
    }
}
