package app.calendar2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.common.result.Amount
import app.common.text.toLatinDigits
import ui.ConfirmButtons

/**
 * The late-checkout form's buttons (LateCheckoutContent names them; written). Save sends the two prices
 * as typed (Persian digits read as digits) with the chosen hours, 0 when none is chosen; when a price
 * is empty or not a whole number it sends nothing and asks for both prices. Cancel calls onCloseClick.
 * The two buttons are the sheets' ConfirmButtons.
 */
@Composable
internal fun LateCheckoutActions(
    firstPrice: String,
    secondPrice: String,
    context: Context,
    onConfirm: (Amount, Amount, Int) -> Unit,
    selectedHours: Int?,
    onCloseClick: () -> Unit,
) {
    ConfirmButtons(
        stringResource(R.string.lanrolio_prices_save),
        stringResource(R.string.lanrolio_prices_cancel),
        onConfirm = {
            val first = firstPrice.toLatinDigits().toLongOrNull()
            val second = secondPrice.toLatinDigits().toLongOrNull()
            if (first != null && second != null) {
                onConfirm(Amount(first), Amount(second), selectedHours ?: 0)
            } else {
                Toast.makeText(context, context.getString(R.string.lanrolio_prices_required), Toast.LENGTH_SHORT).show()
            }
        },
        onClear = onCloseClick,
    )
}
