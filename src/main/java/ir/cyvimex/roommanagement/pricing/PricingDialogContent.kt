/*
 * Lays out the pricing dialog's body in one full-width column: a label row, the price field, an
 * optional error line, the host's share, an optional suspicious-price warning, then cancel and
 * submit buttons. The caller owns the price text and the error flag. Each edit goes straight to
 * onShareInputChange, and the field shows new text only after the caller passes it back as price.
 * The share line follows state.shareCalculator, and submit stays disabled until
 * state.remainingTime reaches zero.
 */
package ir.cyvimex.roommanagement.pricing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.format.formatNumber
import app.ui.pricing.ComposableSingletons
import app.ui.pricing.PricingState
import ir.cyvimex.roommanagement.R

/**
 * The price entry: the nightly price field (with its error), the host's share of that price, the
 * suspicious-price warning, and the cancel and submit buttons. The submit button is disabled while
 * the warning's countdown runs.
 */
@Composable
internal fun PricingDialogContent(
    state: PricingState,
    price: String,
    showError: Boolean,
    onDismissRequested: () -> Unit,
    onShareInputChange: (String) -> Unit,
    onSubmit: () -> Unit,
    submitButtonContent: @Composable RowScope.() -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        ComposableSingletons.pricePerNightRow()
        // KeyboardType.Number only asks for a numeric keyboard and filters nothing, so
        // onShareInputChange can still receive any characters.
        OutlinedTextField(
            value = price,
            onValueChange = onShareInputChange,
            modifier = Modifier.fillMaxWidth(),
            isError = showError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
        if (showError) {
            Text(
                text = stringResource(R.string.pricing_price_error),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption,
            )
        }
        Spacer(Modifier.height(8.dp))
        // A small spinner shows while the share loads and the formatted amount on Ok; any other
        // Result2 case draws nothing, leaving just the spacer above.
        when (val share = state.shareCalculator) {
            is Result2.Loading -> CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
            is Result2.Ok -> Text(
                text = stringResource(R.string.pricing_host_share, formatNumber(share.data)),
                style = MaterialTheme.typography.body2,
            )
            else -> Unit
        }
        // The warning brings its own 8 dp gap, so no empty space is left when it is hidden.
        if (state.showSuspiciousPriceWarning) {
            Spacer(Modifier.height(8.dp))
            ComposableSingletons.suspiciousPriceText()
        }
        Spacer(Modifier.height(24.dp))
        Row {
            // With weights 1 and 2, cancel takes one third of the row and submit two thirds, after
            // the 16 dp spacer between them.
            TextButton(onClick = onDismissRequested, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.pricing_cancel))
            }
            Spacer(Modifier.width(16.dp))
            // The check is strict: a remainingTime of 3 keeps the button disabled, and only
            // exactly 0 enables it.
            Button(
                onClick = onSubmit,
                modifier = Modifier.weight(2f),
                enabled = state.remainingTime == 0,
                content = submitButtonContent,
            )
        }
    }
}
