/*
 * Builds a 24 dp user icon, a head over shoulders in one filled path, on its first request, then
 * returns the cached vector.
 */
package icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** User icon: a plain placeholder shape, built on first use and reused afterwards. */
object UserIcon {
    private var cached: ImageVector? = null

    fun getUserIcon(): ImageVector {
        cached?.let { return it }
        val icon = ImageVector.Builder("User", 24.0.dp, 24.0.dp, 24.0f, 24.0f).apply {
            path(fill = SolidColor(Color.Black)) {
                // The head is four cubic curves approximating a circle of radius 4 centred at
                // (12,8).
                moveTo(12.0f, 4.0f)
                curveTo(14.2f, 4.0f, 16.0f, 5.8f, 16.0f, 8.0f)
                curveTo(16.0f, 10.2f, 14.2f, 12.0f, 12.0f, 12.0f)
                curveTo(9.8f, 12.0f, 8.0f, 10.2f, 8.0f, 8.0f)
                curveTo(8.0f, 5.8f, 9.8f, 4.0f, 12.0f, 4.0f)
                close()
                // The body arches from (4,20) up to (12,14) and back down to (20,20), and close()
                // shuts it along y 20, which leaves 2 units between head and shoulders.
                moveTo(4.0f, 20.0f)
                curveTo(4.0f, 16.0f, 8.0f, 14.0f, 12.0f, 14.0f)
                curveTo(16.0f, 14.0f, 20.0f, 16.0f, 20.0f, 20.0f)
                close()
            }
        }.build()
        cached = icon
        return icon
    }
}
