package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A static local. Any change recomposes the provided subtree, and OtgShapes() is used without a
 * provider.
 */
val LocalOtgShapes = staticCompositionLocalOf { OtgShapes() }
