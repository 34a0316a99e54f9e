/*
 * Holds one composable RowScope lambda, built once with the object. It draws an 18 dp
 * IncreaseIcon, a 4 dp gap, and a label from a string resource in the theme's buttonMd style, all
 * centred vertically in an inner Row. OutlinedButtonAltLambdas wraps this lambda for Compose.
 */
package app.config2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import icons2.IncreaseIcon
import app.theme.LocalTypography
import app.ui2.StyledText

// Outlined button content: an icon followed by its label.
object OutlinedButtonAltLambda {
    @JvmField
    val instance: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The null contentDescription leaves the visible label as the button's only
            // description.
            Icon(
                imageVector = IncreaseIcon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
            Spacer(Modifier.width(4.dp))
            // stringResource looks the text up in the current configuration, so the label follows
            // the device locale.
            StyledText(
                text = stringResource(2131886165),
                style = LocalTypography.current.buttonMd,
            )
        }
    }
}
