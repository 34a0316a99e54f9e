package app.datepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.OtgColors
import app.theme.OtgTypography
import icons.ButtonIcon

object CheckboxSingletons {
    /**
     * The RowScope receiver lets this be passed straight to slots whose content is laid out in a
     * row.
     */
    val checkboxLabelLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131886530), style = OtgTypography.LocalOtgTypography.current.labelText)
    }

    /**
     * Tinted with the theme accent rather than the icon's own colours.
     */
    val iconButtonLambda = @Composable {
        Icon(ButtonIcon.getValue(), null, tint = OtgColors.LocalOtgColors.current.accent)
    }
}
