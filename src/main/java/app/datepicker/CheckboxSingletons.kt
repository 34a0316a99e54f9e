/*
 * Holds two fixed composable lambdas as object properties, so each lambda instance is made once
 * and reused: a small body-text label read from a string resource for a Row, and an accent-tinted
 * info icon.
 */
package app.datepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.icons2.InfoIcon
import app.theme.LocalOtgColors
import app.theme.LocalTypography

object CheckboxSingletons {
    val checkboxLabelLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131886530), style = LocalTypography.current.bodySm)
    }

    val iconButtonLambda = @Composable {
        Icon(InfoIcon.Icon, null, tint = LocalOtgColors.current.accent)
    }
}
