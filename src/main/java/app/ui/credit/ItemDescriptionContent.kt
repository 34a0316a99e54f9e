/*
 * Shows the gateway error text after a 4dp gap. A null gatewayError would render as empty text,
 * but CreditListContent only calls this for non-blank errors.
 */
package app.ui.credit

import app.bankcard.model.IncreaseCredit
import app.ui2.ErrorText
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ItemDescriptionContent(creditInfo: IncreaseCredit) {
    Spacer(modifier = Modifier.height(4.dp))
    ErrorText(errorText = creditInfo.gatewayError ?: "")
}
