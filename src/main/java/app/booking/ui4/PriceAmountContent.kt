/*
 * Draws a full-width padded row with an amount label on the left and a toggle switch pushed to the
 * far end by a weighted spacer. The label shows the sum of both amounts or the extra amount alone.
 * The switch reports the negation of showAction through onChange, so the caller owns the toggle
 * state and must pass the new value back in.
 */
package app.booking.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.FormatUtils
import app.icons.amountIcon
import app.theme.switchColors
import app.util.compareInts

/**
 * Holds no state of its own. Each invoke redraws from the constructor values, so a change needs a
 * new instance.
 */
internal class PriceAmountContent(
    private val baseAmount: Int,
    private val extraAmount: Int,
    private val showAction: Boolean,
    private val onChange: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a base amount the total of both amounts is shown, otherwise only the extra amount
                if (compareInts(baseAmount, 0) > 0) {
                    // For example, baseAmount 5000 and extraAmount 2000 format 7000 with digit
                    // grouping and digit conversion, then pass it with a fixed unit string into
                    // the title, followed by a small amount icon.
                    Row {
                        Text(
                            text = stringResource(
                                2131886397,
                                FormatUtils.toPersianDigits(FormatUtils.formatIntGrouped(extraAmount + baseAmount)),
                                "تومان"
                            ),
                            style = MaterialTheme.typography.j
                        )
                        Icon(
                            imageVector = amountIcon(),
                            contentDescription = null,
                            modifier = Modifier.size(8.dp)
                        )
                    }
                } else {
                    // Uses a different string resource from the summed case and shows no icon.
                    Text(
                        text = stringResource(
                            2131886398,
                            FormatUtils.toPersianDigits(FormatUtils.formatIntGrouped(extraAmount)),
                            "تومان"
                        ),
                        style = MaterialTheme.typography.j
                    )
                }
                Spacer(modifier = Modifier.weight(1f, fill = true))
                val colors = switchColors(MaterialTheme.colorScheme.h())
                // Keyed on onChange and showAction, so a new lambda is built whenever either
                // changes. It ignores the value the switch passes and sends !showAction instead.
                val onToggle = remember(onChange, showAction) {
                    { _: Boolean -> onChange(!showAction) }
                }
                PaymentComponents.ToggleSwitch(
                    checked = showAction,
                    onCheckedChange = onToggle,
                    colors = colors
                )
            }
        }
    }
}
