/*
 * Decoration row for a price text field. It shows the filter_range_min label on the left, the
 * field in the middle and the given hint text on the right, all in primary colour and bodySm
 * style. It differs from PriceHintInputSlot only in its label and in a 2dp spacer on each side of
 * the field.
 */
package app.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R
import app.theme.LocalOtgColors
import app.theme.LocalTypography

@Composable
fun PriceInputSlot(
    priceHint: String,
    innerTextField: @Composable () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.filter_range_min),
            color = LocalOtgColors.current.primary,
            style = LocalTypography.current.bodySm,
        )

        // Keeps the label from touching the field's text.
        Spacer(modifier = Modifier.width(2.dp))

        // Weight 1f lets the field take the width left after both texts and spacers, and
        // bottom-centre alignment keeps it at the bottom of the box.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.BottomCenter
        ) {
            innerTextField()
        }
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = priceHint,
            style = LocalTypography.current.bodySm,
            color = LocalOtgColors.current.primary
        )
    }
}
