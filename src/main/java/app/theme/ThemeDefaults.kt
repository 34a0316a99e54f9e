package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.R

/**
 * Display styles use shapeMedium, header and button styles use shapeSmall, and body and caption
 * styles use shapeLarge.
 */
object ThemeDefaults
{
    // Font families, each made of a single bundled font
    val shapeSmall  = FontFamily(Font(R.font.corners_small))
    val shapeMedium = FontFamily(Font(R.font.corners_medium))
    val shapeLarge  = FontFamily(Font(R.font.corners_large))

    // Local Compositions --------------------------------------------------------------------------
    val LocalTypography = staticCompositionLocalOf<Typography>(DefaultSlotFactory())
}

/**
 * The typography local under the name the screens import; the same local as ThemeDefaults'.
 */
val LocalTypography get() = ThemeDefaults.LocalTypography
