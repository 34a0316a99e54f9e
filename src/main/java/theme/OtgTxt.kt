package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import app.theme.ThemeDefaults
import app.theme.Typography

/** The text roles of the city filter sheet, taken from the theme's typography in scope. */
object OtgTxt {
    val current: OtgTextStyles
        @Composable @ReadOnlyComposable get() = OtgTextStyles(ThemeDefaults.LocalTypography.current)
}

class OtgTextStyles(typography: Typography) {
    /** A city's name beside its checkbox. */
    val cityLabel: TextStyle = typography.bodyMd
    /** A province's name on its row. */
    val provinceTitle: TextStyle = typography.headerXs
}
