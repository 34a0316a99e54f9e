/*
 * Shows a lower and an upper price bound as two label-and-amount rows separated by a 2dp spacer,
 * with each amount formatted by FormatUtils.formatLocalized into the price_range_amount string.
 */
package app.booking.ui4

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.FormatUtils
import app.ui2.MenuDimens
import ir.cyvimex.booking.R

// Lower bound row, then upper bound row with an icon button in front of it
@Composable
internal fun PriceRangeRow(
    lowerBound: Int,
    upperBound: Int,
    onClick: () -> Unit,
) {
    // Both rows and the spacer are emitted straight into the caller's layout, so the caller's
    // container decides how they are arranged.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.price_range_from))
        // The weighted spacer takes all the free width, which pushes the amount to the far end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))
        Text(stringResource(R.string.price_range_amount, FormatUtils.formatLocalized(lowerBound)))
    }
    Spacer(modifier = Modifier.height(2.dp))
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.price_range_to))
        // The icon button sits between the upper label and the spacer, sized from
        // MenuDimens.SmallIconSize as dp, and its content is previewLambda.
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(MenuDimens.SmallIconSize.dp),
            content = previewLambda,
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(stringResource(R.string.price_range_amount, FormatUtils.formatLocalized(upperBound)))
    }
}
