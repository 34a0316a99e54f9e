/*
 * Holds a composable RowScope lambda with the same content as OutlinedButtonAltLambda: an 18 dp
 * IncreaseIcon, a 4 dp spacer, and a resource label in buttonMd style, centred vertically.
 * OutlinedButtonLambdas wraps it, so edits here do not reach the Alt copy.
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
object OutlinedButtonLambda {
    @JvmField
    val instance: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description, so the label alone describes the button.
            Icon(
                imageVector = IncreaseIcon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
            Spacer(Modifier.width(4.dp))
            // Typography comes from LocalTypography, so the label follows whichever theme encloses
            // the button.
            StyledText(
                text = stringResource(2131886165),
                style = LocalTypography.current.buttonMd,
            )
        }
    }
}
