/*
 * Renders one dropdown item's title, passed through FormatUtils.localizeDigits, in the primary
 * color and medium body style.
 */
package app.booking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.itemmodels.DropdownItemData
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.di.FormatUtils

@Composable
internal fun RowScope.DropdownItemContent(item: DropdownItemData) {
    // weight(1f) gives the text whatever row width is left after any fixed-size siblings.
    Text(
        text = FormatUtils.localizeDigits(item.title),
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
        color = LocalAppColors.current.primary,
        style = LocalTypography.current.bodyMd
    )
}
