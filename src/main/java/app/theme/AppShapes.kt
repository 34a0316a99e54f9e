package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's shapes: [normal] for buttons and cards. */
class AppShapes(val normal: Shape = RoundedCornerShape(8.dp))

val LocalAppShapes = staticCompositionLocalOf { AppShapes() }
