/*
 * Previews PaymentSection in light and dark themes with an empty trailing lambda.
 */
package app.transaction

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark

@PreviewLightDark
@Composable
fun PaymentSectionPreview(){
        PaymentSection {

        }
}
