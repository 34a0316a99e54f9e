package app.util

import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import app.theme.LocalAppColors

/** Checkbox colours of the app's own theme: the primary box when checked, the outline when not. */
@Composable
fun rememberBorderBrush(): CheckboxColors {
    val colors = LocalAppColors.current
    return CheckboxDefaults.colors(
        checkedColor = colors.primary,
        uncheckedColor = colors.outline,
        checkmarkColor = colors.onPrimary,
        disabledColor = colors.disabled,
    )
}
