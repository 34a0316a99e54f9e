/*
 * Builds a filled 24 dp calendar icon on its first request and returns that same cached
 * ImageVector afterwards.
 */
package icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** Calendar icon: a plain placeholder shape, built on first use and reused afterwards. */
object CalendarIcon {
    private var cached: ImageVector? = null

    fun getCalendarIcon(): ImageVector {
        cached?.let { return it }
        val icon = ImageVector.Builder("Calendar", 24.0.dp, 24.0.dp, 24.0f, 24.0f).apply {
            path(fill = SolidColor(Color.Black)) {
                // The path runs from (4,5) right to x 20, down to y 20 and back to x 4, and
                // close() draws the last edge, which fills a 16 by 15 rectangle.
                moveTo(4.0f, 5.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(4.0f)
                close()
            }
        }.build()
        cached = icon
        return icon
    }
}
