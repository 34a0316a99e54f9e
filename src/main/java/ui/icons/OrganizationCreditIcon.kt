/*
 * Builds a 16 by 17 vector icon on the first read of OrganizationCredit and caches it, and later
 * reads return the stored ImageVector. It uses three NonZero-filled paths: an outline of a tall
 * block with a peaked roof joined to a lower flat block on its right, plus two short rounded bars
 * inside the tall block.
 */
package ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object OrganizationCreditIcon {
    /**
     * Null until the first read of OrganizationCredit, then holds the built vector.
     */
    private var _OrganizationCredit: ImageVector? = null

    val OrganizationCredit: ImageVector
        get() {
            // The !! is needed because a mutable property is not smart-cast after the null check.
            if (_OrganizationCredit != null) return _OrganizationCredit!!
            _OrganizationCredit = ImageVector.Builder(
                name = "OrganizationCredit",
                defaultWidth = 16.dp,
                defaultHeight = 17.dp,
                viewportWidth = 16f,
                viewportHeight = 17f
            ).apply {
                // With NonZero fill, the two inner subpaths become holes only because they wind
                // opposite to the outer one; reversing either would leave it filled solid.
                path(
                    fill = SolidColor(Color(0xFF00B5CA)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Outer outline: the tall block spans x 0.25 to 11.083 under a peaked roof,
                    // the flat block extends right to x 15.75 from y 7.142, and both share the
                    // bottom edge at y 16.408.
                    moveTo(15f, 7.142f)
                    horizontalLineTo(11.083f)
                    verticalLineTo(5.558f)
                    curveTo(11.083f, 5.333f, 10.983f, 5.125f, 10.817f, 4.983f)
                    lineTo(6.15f, 1.092f)
                    curveTo(5.875f, 0.858f, 5.467f, 0.858f, 5.192f, 1.092f)
                    lineTo(0.517f, 4.975f)
                    curveTo(0.342f, 5.117f, 0.25f, 5.325f, 0.25f, 5.55f)
                    verticalLineTo(15.658f)
                    curveTo(0.25f, 16.075f, 0.583f, 16.408f, 1f, 16.408f)
                    horizontalLineTo(15f)
                    curveTo(15.417f, 16.408f, 15.75f, 16.075f, 15.75f, 15.658f)
                    verticalLineTo(7.892f)
                    curveTo(15.75f, 7.475f, 15.417f, 7.142f, 15f, 7.142f)
                    close()
                    // Hole in the tall block, about 1.5 units inside its walls: x 1.75 to 9.583,
                    // down to y 14.917, with its own peak at (5.667, 2.642).
                    moveTo(1.75f, 5.908f)
                    lineTo(5.667f, 2.642f)
                    lineTo(9.583f, 5.908f)
                    verticalLineTo(14.917f)
                    horizontalLineTo(1.75f)
                    verticalLineTo(5.908f)
                    close()
                    // Hole in the flat block spans x 11.083 to 14.25 and y 8.642 to 14.917,
                    // leaving 1.5-unit walls; for example, 15.75 minus 14.25 is 1.5.
                    moveTo(14.25f, 14.917f)
                    horizontalLineTo(11.083f)
                    verticalLineTo(8.642f)
                    horizontalLineTo(14.25f)
                    verticalLineTo(14.917f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF00B5CA)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Upper bar spans x 3.367 to 7.975 and is centered on y 7.892; it is 1.5 tall
                    // with semicircular ends of radius 0.75.
                    moveTo(7.225f, 7.142f)
                    horizontalLineTo(4.117f)
                    curveTo(3.7f, 7.142f, 3.367f, 7.475f, 3.367f, 7.892f)
                    curveTo(3.367f, 8.308f, 3.7f, 8.642f, 4.117f, 8.642f)
                    horizontalLineTo(7.225f)
                    curveTo(7.642f, 8.642f, 7.975f, 8.308f, 7.975f, 7.892f)
                    curveTo(7.975f, 7.475f, 7.642f, 7.142f, 7.225f, 7.142f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF00B5CA)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Lower bar has the same shape, moved down 3.108 units to center on y 11.
                    moveTo(7.225f, 10.25f)
                    horizontalLineTo(4.117f)
                    curveTo(3.7f, 10.25f, 3.367f, 10.583f, 3.367f, 11f)
                    curveTo(3.367f, 11.417f, 3.7f, 11.75f, 4.117f, 11.75f)
                    horizontalLineTo(7.225f)
                    curveTo(7.642f, 11.75f, 7.975f, 11.417f, 7.975f, 11f)
                    curveTo(7.975f, 10.583f, 7.642f, 10.25f, 7.225f, 10.25f)
                    close()
                }
            }.build()
            // Returns the instance stored above.
            return _OrganizationCredit!!
        }
}
