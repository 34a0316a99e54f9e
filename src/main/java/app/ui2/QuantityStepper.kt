package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Written for app/checkout/LateCheckoutSelector, which names it: a stateless stepper (minus, its label,
 * plus). The caller holds the value and gets each proposed one through onValueChange; taps stay
 * within minValue and maxValue, and within selectedDays when it is set.
 */
@Composable
fun QuantityStepper(
    value: Int,
    maxValue: Int,
    minValue: Int,
    modifier: Modifier?,
    onValueChange: (Int) -> Unit,
    selectedDays: Int?,
    label: String,
) {
    val upper = if (selectedDays != null) minOf(maxValue, selectedDays) else maxValue
    Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { if (value > minValue) onValueChange(value - 1) }, enabled = value > minValue) { Text("-") }
        Text(label, Modifier.padding(horizontal = 8.dp))
        TextButton(onClick = { if (value < upper) onValueChange(value + 1) }, enabled = value < upper) { Text("+") }
    }
}
