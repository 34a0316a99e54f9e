package app.calendar2

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.common.result.Amount
import app.common.text.toLatinDigits

/**
 * The late-checkout form's buttons (LanroLioContent names them; written). Save sends the two prices
 * as typed (Persian digits read as digits) with the chosen hours, 0 when none is chosen; when a price
 * is empty or not a whole number it sends nothing and asks for both prices. Cancel calls onCloseClick.
 */
@Composable
internal fun LanroLioActions(
    firstPrice: String,
    secondPrice: String,
    context: Context,
    onConfirm: (Amount, Amount, Int) -> Unit,
    selectedHours: Int?,
    onCloseClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Button(
            onClick = {
                val first = firstPrice.toLatinDigits().toLongOrNull()
                val second = secondPrice.toLatinDigits().toLongOrNull()
                if (first != null && second != null) {
                    onConfirm(Amount(first), Amount(second), selectedHours ?: 0)
                } else {
                    Toast.makeText(context, context.getString(R.string.lanrolio_prices_required), Toast.LENGTH_SHORT).show()
                }
            },
            modifier = Modifier.weight(1f),
        ) {
            Text(stringResource(R.string.lanrolio_prices_save))
        }
        OutlinedButton(onClick = onCloseClick, modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.lanrolio_prices_cancel))
        }
    }
}
