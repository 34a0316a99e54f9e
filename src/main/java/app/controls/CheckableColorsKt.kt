package app.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppColors
import app.ui2.CheckableColors

/**
 * The colours of a radio button: checked, unchecked and disabled, from the app's colours unless
 * given.
 */
@Composable
fun checkableColors(
    checkedColor: Color = LocalAppColors.current.primary,
    uncheckedColor: Color = LocalAppColors.current.textTertiary,
    disabledColor: Color = LocalAppColors.current.disabled,
): CheckableColors = CheckableColors(checkedColor, uncheckedColor, disabledColor)
