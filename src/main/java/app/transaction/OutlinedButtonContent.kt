/*
 * Lays out an icon followed by a text label as the content of a button, with both vertically
 * centered. It is a RowScope extension, so it can only be called inside a row-based slot, such as
 * the content lambda in OtgButton.
 */
package app.transaction

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.buttonIcon
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.ui2.StyledText

@Composable
fun androidx.compose.foundation.layout.RowScope.OutlinedButtonContent() {
    // The nested Row keeps the icon and label grouped and centered, with a fixed 4.dp gap between
    // them; the icon has no content description, so accessibility services read only the label.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Icon(
                buttonIcon,
                null,
                tint = LocalOtgColors.current.iconTint
            )
            Spacer(Modifier.width(4.dp))
            StyledText(
                text = stringResource(2131887184),
                style = LocalTypography.current.buttonLarge
            )
        },

        )
}
