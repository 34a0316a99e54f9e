/*
 * Builds a 24 dp search icon as one filled vector path on its first request, then returns that
 * same cached ImageVector on every later call.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** Search icon: a plain placeholder shape, built on first use and reused afterwards. */
object MediumButtonIcon {
    private var cached: ImageVector? = null

    fun getIcon(): ImageVector {
        cached?.let { return it }
        val icon = ImageVector.Builder("Search", 24.0.dp, 24.0.dp, 24.0f, 24.0f).apply {
            path(fill = SolidColor(Color.Black)) {
                // Four cubic curves through (10,3), (17,10), (10,17) and (3,10) approximate a
                // circle of radius 7 centred at (10,10) in the 24-unit viewport.
                moveTo(10.0f, 3.0f)
                curveTo(13.9f, 3.0f, 17.0f, 6.1f, 17.0f, 10.0f)
                curveTo(17.0f, 13.9f, 13.9f, 17.0f, 10.0f, 17.0f)
                curveTo(6.1f, 17.0f, 3.0f, 13.9f, 3.0f, 10.0f)
                curveTo(3.0f, 6.1f, 6.1f, 3.0f, 10.0f, 3.0f)
                close()
            }
        }.build()
        cached = icon
        return icon
    }
}
