/*
 * Renders one BankCardItem in both light and dark theme previews, passing an empty click lambda.
 */
package app.transaction

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark

@PreviewLightDark
@Composable
fun BankCardPreview() {
    BankCardItem(title = "آینده", subtitle = "",  name = "سارا کریمی", iban ="IR00 0000 0000 0000 0000 0000 00", cardNumber ="0000   0000   0000   0000") {}
}
