/*
 * Renders the late-checkout block: a title, a clickable row with a themed checkbox and label, and,
 * while checked, a row with a quantity stepper and a price text. It holds no state of its own. The
 * checked flag and quantity come in as parameters, and toggles and quantity changes go back out
 * through the two callbacks. The caller must feed the updated values back in for the screen to
 * change.
 */
package app.checkout

import androidx.compose.material.CheckboxDefaults
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.di.FormatUtils
import androidx.compose.ui.res.stringResource
import app.theme.LocalOtgColors
import app.theme.ThemeDefaults
import app.ui2.Checkbox
import androidx.compose.foundation.clickable
import app.theme.body
import app.theme.title
import ir.cyvimex.app.R
import app.ui2.QuantityStepper

/**
 * The composable is stateless. isChecked drives both the checkbox and whether the stepper row is
 * shown, and maxQuantity is passed straight to the stepper.
 */
@Composable
fun LateCheckoutSelector(
    modifier: Modifier,
    quantity: Int,
    maxQuantity: Int,
    selectedDays: Int?,
    lateCheckoutDays: Int,
    isChecked: Boolean,
    onLateCheckoutRequest: (Boolean) -> Unit,
    onQuantityChange: (Int) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.label_additional_settings),
            modifier = Modifier.padding(start = 6.dp),
            style = ThemeDefaults.LocalTypography.current.title
        )
        Spacer(Modifier.height(2.dp))
        // Tapping anywhere on the row sends !isChecked to the same callback the checkbox uses, so
        // the label and the box toggle the same way.
        Row(
            modifier = Modifier.clickable { onLateCheckoutRequest(!isChecked) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first positional argument fills the checked-state color. The checkmark uses the
            // theme's onPrimary color.
            val checkColors = CheckboxDefaults.colors(
                LocalOtgColors.current.checkboxChecked,
                checkmarkColor = LocalOtgColors.current.onPrimary
            )
            Checkbox(
                checked = isChecked,
                onCheckedChange = onLateCheckoutRequest,
                colors = checkColors
            )
            Spacer(Modifier.width(12.dp))
            Text(
                text = stringResource(R.string.checkbox_late_checkout),
                color = LocalOtgColors.current.labelText,
                style = ThemeDefaults.LocalTypography.current.body
            )
        }
        Spacer(Modifier.height(8.dp))
        // The stepper row animates in and out with isChecked, so unchecking hides the quantity
        // controls.
        AnimatedVisibility(visible = isChecked) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The digits of quantity are localized before they go into the string resource.
                val quantityText = stringResource(
                    R.string.label_late_checkout_quantity,
                    FormatUtils.localizeDigits(quantity.toString())
                )

                // The current quantity and maxQuantity go to the stepper, its changes go to
                // onQuantityChange, and selectedDays passes through unchanged.
                QuantityStepper(quantity, maxQuantity, 0, null, onQuantityChange, selectedDays, quantityText)

                // lateCheckoutDays is grouped first and digit-localized second, so the conversion
                // runs on the already grouped string.
                val daysText = stringResource(R.string.total_late_checkout_price, FormatUtils.localizeDigits(FormatUtils.formatGroupedFromInt(lateCheckoutDays)))

                // weight(1f, true) makes the price text fill the row width left after the stepper,
                // and the text is centered in that space.
                Text(
                    text = daysText,
                    modifier = Modifier.weight(1f, true).padding(start = 6.dp),
                    textAlign = TextAlign.Center,
                    style = ThemeDefaults.LocalTypography.current.buttonMd
                )
            }
        }
    }
}
