/*
 * Draws one payment-gateway row with a radio button, the gateway icon loaded from its URL, and its
 * title. The row is selected when creditInfo.gatewayId equals the gateway's id, and only then is
 * its border coloured. Clicking the row or the radio button sends onSelect a copy of creditInfo
 * with gatewayId set to this gateway. The caller must pass the updated creditInfo back before the
 * selection shows.
 */
package app.ui.credit

import app.bankcard.model.IncreaseCredit
import app.model.PaymentMethod
import app.theme.LocalAppColors
import app.theme.LocalAppShapes
import app.theme.LocalTypography
import app.ui2.AppRadioButton
import app.ui2.ClickableModifier
import app.ui2.NetworkImage
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CreditItemContent(
    items: List<PaymentMethod.PaymentGateway.SimpleGateway>,
    creditInfo: IncreaseCredit,
    onSelect: (IncreaseCredit) -> Unit,
    index: Int
) {
    // index must lie within items; CreditListContent only passes 0 up to items.size minus one.
    val item = items[index]
    val selected = creditInfo.gatewayId == item.id
    // Only the selected gateway gets a visible border
    val color = if (selected) LocalAppColors.current.primary else Color.Unspecified
    // The action is remembered per onSelect, creditInfo and item, so a new instance is made only
    // when one of them changes. The radio button's action below is keyed the same way and makes
    // the same update.
    val action = remember(onSelect, creditInfo, item) {
        SelectCreditAction(onSelect, creditInfo, item)
    }
    // Padding comes after the border, so the 8dp vertical gap sits inside the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, color, LocalAppShapes.current.medium)
            .padding(vertical = 8.dp)
            .ClickableModifier(action),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val radioAction = remember(onSelect, creditInfo, item) {
            SelectCreditItemAction(onSelect, creditInfo, item)
        }
        AppRadioButton(
            selected = selected,
            onClick = radioAction,
            modifier = Modifier.padding(8.dp),
            colors = RadioButtonDefaults.colors(selectedColor = LocalAppColors.current.primary)
        )
        NetworkImage(
            model = item.iconUrl,
            modifier = Modifier.width(48.dp),
            contentDescription = item.title
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = item.title,
            color = LocalAppColors.current.primary,
            style = LocalTypography.current.labelLg
        )
    }
}
