/*
 * Provides theme shapes via a static composition local defaulting to OtgShapes(), read through a
 * read-only composable getter.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalOtgShapes = staticCompositionLocalOf { OtgShapes() }

/** The theme's shapes in scope. */
object OtgShapesHolder {
    val current: OtgShapes
        @androidx.compose.runtime.Composable @androidx.compose.runtime.ReadOnlyComposable get() = LocalOtgShapes.current
}
