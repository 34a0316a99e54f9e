/*
 * Forwards a count, an optional upper bound and a selection callback to QuantityStepper, only
 * renaming the parameters.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ContentLambda(
    modifier: Modifier,
    count: Int,
    quantity: Int?,
    onSelect: (Int) -> Unit
) {
    QuantityStepper(
        modifier = modifier,
        currentValue = count,
        maxValue = quantity,
        onValueChange = onSelect
    )
}
