/*
 * Decoration row for a price text field. It shows the filter_range_max label on the left, the
 * field itself in the middle and the given hint text on the right, all in primary colour and
 * bodySm style. The three parts sit directly next to each other, with no spacers.
 */
package app.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R
import app.theme.LocalOtgColors
import app.theme.LocalTypography

@Composable
fun PriceHintInputSlot(
    priceHint: String,
    innerTextField: @Composable () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.filter_range_max),
            color = LocalOtgColors.current.primary,
            style = LocalTypography.current.bodySm,
        )
        // Weight 1f gives the field all the width the two texts leave. Bottom-centre alignment
        // sets the field at the bottom of this box, while the row aligns its children to the top.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Drawn in the slot the text field provides, so typing and the cursor stay under the
            // field's own control.
            innerTextField()
        }
        Text(
            text = priceHint,
            style = LocalTypography.current.bodySm,
            color = LocalOtgColors.current.primary
        )
    }
}
