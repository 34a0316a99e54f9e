package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The app's theme: what every screen wraps itself in. Provides the typography, shapes and colors
 * through ThemeLocals.provideColors; each left out keeps the value already in scope.
 */
@Composable
fun AppTheme(
    typography: Typography = ThemeDefaults.LocalTypography.current,
    shapes: OtgShapes = LocalOtgShapes.current,
    colors: AppColors = LocalOtgColors.current,
    content: @Composable () -> Unit,
) {
    ThemeLocals.provideColors(typography, shapes, colors, content)
}

/**
 * Reads the theme in scope, as MaterialTheme does for Material's.
 */
object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalOtgColors.current

    val typography: Typography
        @Composable @ReadOnlyComposable get() = ThemeDefaults.LocalTypography.current

    val shapes: OtgShapes
        @Composable @ReadOnlyComposable get() = LocalOtgShapes.current
}

typealias OtgTheme = AppTheme
