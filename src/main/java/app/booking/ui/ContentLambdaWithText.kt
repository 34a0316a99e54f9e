/*
 * Adapts its arguments to LabeledQuantityStepper: text becomes the title, count the current value,
 * quantity the maximum and onSelect the change callback.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ContentLambdaWithText(
    modifier: Modifier,
     text: String,
     count: Int,
     quantity: Int?,
     onSelect: (Int) -> Unit

) {
    LabeledQuantityStepper(
        modifier = modifier,
        currentValue = count,
        title = text,
        maxValue = quantity,
        onQuantityChange = onSelect
    )
}
