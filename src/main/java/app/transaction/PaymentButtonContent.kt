/*
 * Builds a button label from an icon followed by a text string resource, vertically centered in
 * its own Row. Unlike OutlinedButtonContent, it sets no tint, so the icon takes Icon's default
 * color. It also uses plain Text rather than StyledText.
 */
package app.transaction

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.m
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.buttonIcon
import app.theme.LocalTypography

@Composable
fun androidx.compose.foundation.layout.RowScope.PaymentButtonContent() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            buttonIcon,
            null,
            modifier = Modifier.m(13.dp),
        )
        // A fixed 4.dp gap separates the icon from the label.
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(2131886136),
            style = LocalTypography.current.buttonLarge,
        )
    }
}
