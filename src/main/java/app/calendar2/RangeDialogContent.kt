/*
 * Wraps BookingNumberView. On confirm, if both texts are non-empty, each is run through
 * parseHexColor, wrapped as a UInt and passed to onConfirm with defaultValue. Otherwise a short
 * toast appears and onConfirm is not called.
 */
package app.calendar2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.common.result.UInt
import app.theme.parseHexColor
import app.ui2.BookingNumberView

@Composable
internal fun RangeDialogContent(
    startText: String,
    endText: String,
    context: Context,
    onConfirm: (UInt, UInt, Int?) -> Unit,
    defaultValue: Int?,
    onDismiss: () -> Unit,
) {
    BookingNumberView(
        regionText = stringResource(2131887800),
        priceRange = stringResource(2131886549),
        onConfirm = {
            if (startText.isNotEmpty() && endText.isNotEmpty()) {
                // When parseHexColor returns null, the value falls back to 0.
                val startValue = UInt(parseHexColor(startText)?.value ?: 0)
                val endValue = UInt(parseHexColor(endText)?.value ?: 0)
                // A null defaultValue is sent as 0, so onConfirm never gets null from here.
                onConfirm(startValue, endValue, defaultValue ?: 0)
            } else {
                Toast.makeText(
                    context,
                    context.getString(2131887903),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        },
        onDismiss = onDismiss,
    )
}
