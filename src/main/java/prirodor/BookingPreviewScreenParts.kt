package prirodor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.result.Price
import app.di.FormatUtils
import app.model.CancellationTypeEntity
import app.theme.ButtonWithShape
import app.ui2.SwipeableState
import ir.cyvimex.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The booking preview screen's pieces that BookingPreviewScreen and ReaderLazyListContent call and that
 * stand nowhere: the gap above the list and the bottom bar; and the cancellation sheet in place of
 * ExtraBottomSheet (a class on app.dialog2.DifficultyDialog of another version, out).
 */

private fun price(value: Long): String = FormatUtils.localizeDigits(FormatUtils.formatGrouped(value.toDouble()))

/** The gap above the preview's list (ReaderLazyListContent's first item). */
@Composable
internal fun spacer() {
    Spacer(modifier = Modifier.height(16.dp))
}

/** The bar under the list: the nightly price and the send (or edit) button. */
@Composable
internal fun BookingBottomBar(
    text: String,
    price: Price,
    isLoading: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Surface(elevation = 8.dp) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (price != 0L) {
                Text(
                    text = stringResource(R.string.booking_preview_night_price, price(price)),
                    modifier = Modifier.weight(3f),
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            ButtonWithShape(
                onClick = onClick,
                modifier = Modifier.weight(2f),
                enabled = enabled && !isLoading,
            ) {
                if (isLoading) CircularProgressIndicator() else Text(text = text)
            }
        }
    }
}

/** The cancellation sheet: the room's cancellation terms and those of the chosen dates. */
@Composable
internal fun ExtraBottomSheet(
    cancellationPolicy: CancellationTypeEntity,
    cancellationType: CancellationTypeEntity,
    scope: CoroutineScope,
    sheet: SwipeableState,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = stringResource(R.string.booking_preview_cancellation, cancellationPolicy.title))
        if (cancellationType != cancellationPolicy) {
            Text(text = stringResource(R.string.booking_preview_cancellation_dates, cancellationType.title))
        }
        TextButton(onClick = { scope.launch { sheet.collapse() } }) { Text(text = stringResource(R.string.booking_preview_close)) }
    }
}
