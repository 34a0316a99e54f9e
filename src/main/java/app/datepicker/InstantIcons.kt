/*
 * Builds a 24 by 24 dp vector icon from one filled path on the first request and keeps it in a
 * singleton field. Later calls return that same ImageVector instance. getInstantIcon first checks
 * the cache; on a miss it builds the icon with ImageVector.Builder and stores it before returning.
 */
package app.datepicker

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object InstantIcons {

    /**
     * Stays null until the first getInstantIcon call. It is public and mutable, so a value
     * assigned elsewhere is what every later call returns.
     */
    var cachedInstantIcon: ImageVector? = null

    fun getInstantIcon(): ImageVector {
        if (cachedInstantIcon != null) return cachedInstantIcon!!

        // The viewport matches the default size, so one path unit equals one dp.
        val newIcon = ImageVector.Builder(
            name = "OtgIcons.Instant",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
            .apply {
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Only the start point is absolute. Every later command is relative to the
                    // current pen position, so moving this point shifts the whole outline.
                    moveTo(6.647f, 13.169f)
                    lineToRelative(4.63f, 0.893f)
                    lineToRelative(-1.83f, 5.683f)
                    curveToRelative(0f, 0.968f, 1.196f, 1.425f, 1.83f, 0.694f)
                    lineToRelative(6.858f, -7.855f)
                    curveToRelative(0.598f, -0.685f, 0.118f, -1.754f, -0.788f, -1.754f)
                    lineToRelative(-4.652f, -0.893f)
                    lineToRelative(1.852f, -5.683f)
                    curveToRelative(0f, -0.968f, -1.196f, -1.425f, -1.83f, -0.694f)
                    lineToRelative(-6.858f, 7.855f)
                    curveToRelative(-0.589f, 0.685f, -0.109f, 1.754f, 0.788f, 1.754f)
                    // close joins the outline back to its start, so the NonZero fill covers the
                    // enclosed area.
                    close()
                }
            }
            .build()

        // Storing the icon before returning lets the next call skip the build.
        cachedInstantIcon = newIcon
        return newIcon
    }

}
