/*
 * Lays out one amenity entry as a vertical stack: a title row with an optional subtitle, a
 * quantity stepper capped by an optional maximum, and a text field. The caller owns all state. It
 * passes in the current values and gets user changes back through the quantity and text callbacks.
 * The field's shown text has its digits localized before display.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import app.di.FormatUtils

@Composable
internal fun AmenityCounter(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    isEnabled: Boolean,
    amenityCounterTitle: String,
    quantity: Int,
    maxQuantity: Int?,
    textInputLabel: String,
    textInputValue: String,
    supportingText: String?,
    textInputOnValueChange: (String) -> Unit,
    onQuantityChange: (Int) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitledTextRow(
            title = title,
            text = subtitle
        )

        Spacer(modifier = Modifier.height(8.dp))

        LabeledQuantityStepper(
            currentValue = quantity,
            maxValue = maxQuantity,
            title = amenityCounterTitle,
            onQuantityChange = onQuantityChange
        )

        Spacer(modifier = Modifier.height(12.dp))

        // isEnabled is passed only to this text field. The stepper above receives no enabled flag
        // from this function.
        TextField(
            label = textInputLabel,
            value = FormatUtils.localizeDigits(textInputValue),
            enabled = isEnabled,
            supportingText = supportingText,
            onTextChange = textInputOnValueChange,
        )
    }
}
