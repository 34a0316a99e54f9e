/*
 * Lazily builds a 38×38 dp image of a ring holding a short bar and a dot, surrounded by two
 * fainter concentric rings. Every shape is stroked in one color over a transparent fill. The
 * getter builds the image only while the private cache field is null. It then stores the image and
 * returns it, so later reads get the same instance.
 */
package icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ErrorIcon  : ImageVector
    get() {
        // A non-null cache means the paths were already built, so they are not rebuilt on every
        // read.
        if (_Error != null) {
            return _Error!!
        }
        _Error = ImageVector.Builder(
            name = "Error", defaultWidth = 38.0.dp, defaultHeight = 38.0.dp,
            viewportWidth = 38.0f, viewportHeight = 38.0f
        ).apply {
            // Faint ring made of four Bezier quarter arcs centered at (19, 19) with radius 13. The
            // control offset 7.1797 is about 0.5523 × 13, so 19 − 7.1797 = 11.8203. The fill is
            // transparent, so only the stroke shows, at 30% alpha.
            path(
                fill = SolidColor(Color(0x0)), fillAlpha = 0.3f, stroke = SolidColor(Color(0xffd92d20)),
                strokeAlpha = 0.3f, strokeLineWidth = 2.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                moveTo(6.0f, 19.0f)
                curveTo(6.0f, 11.8203f, 11.8203f, 6.0f, 19.0f, 6.0f)
                curveTo(26.1797f, 6.0f, 32.0f, 11.8203f, 32.0f, 19.0f)
                curveTo(32.0f, 26.1797f, 26.1797f, 32.0f, 19.0f, 32.0f)
                curveTo(11.8203f, 32.0f, 6.0f, 26.1797f, 6.0f, 19.0f)
                close()
            }
            // Outermost ring at 10% alpha with radius 18. The control offset is 18 × 0.5523 ≈
            // 9.9411, which gives 9.0589. Half of the 2-unit stroke takes the ring out to the
            // viewport edges at 0 and 38.
            path(
                fill = SolidColor(Color(0x0)), fillAlpha = 0.1f, stroke = SolidColor(Color(0xffd92d20)),
                strokeAlpha = 0.1f, strokeLineWidth = 2.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                moveTo(1.0f, 19.0f)
                curveTo(1.0f, 9.0589f, 9.0589f, 1.0f, 19.0f, 1.0f)
                curveTo(28.9411f, 1.0f, 37.0f, 9.0589f, 37.0f, 19.0f)
                curveTo(37.0f, 28.9411f, 28.9411f, 37.0f, 19.0f, 37.0f)
                curveTo(9.0589f, 37.0f, 1.0f, 28.9411f, 1.0f, 19.0f)
                close()
            }
            // Every transform on this group is an identity value, so its path draws in plain
            // viewport coordinates.
            group(
                clipPathData = emptyList(),
                name = "",
                rotate = 0.0f,
                pivotX = 0.0f,
                pivotY = 0.0f,
                scaleX = 1.0f,
                scaleY = 1.0f,
                translationX = 0.0f,
                translationY = 0.0f
            ) {
                // Full-opacity inner mark. Its round caps give the short sub-paths below their end
                // shapes.
                path(
                    fill = SolidColor(Color(0x0)), stroke = SolidColor(Color(0xffd92d20)),
                    strokeLineWidth = 1.66667f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero
                ) {
                    moveTo(19.0f, 15.6667f)
                    verticalLineTo(19.0f)
                    // This segment is only 0.0084 long. With round caps and a 1.66667 stroke, it
                    // renders as a dot about 1.67 units across, below the bar.
                    moveTo(19.0f, 22.3333f)
                    horizontalLineTo(19.0084f)
                    // A new sub-path begins here, so this circle of radius 8.3334 around (19, 19)
                    // is not joined to the dot.
                    moveTo(27.3334f, 19.0f)
                    curveTo(27.3334f, 23.6024f, 23.6024f, 27.3333f, 19.0f, 27.3333f)
                    curveTo(14.3976f, 27.3333f, 10.6667f, 23.6024f, 10.6667f, 19.0f)
                    curveTo(10.6667f, 14.3976f, 14.3976f, 10.6667f, 19.0f, 10.6667f)
                    curveTo(23.6024f, 10.6667f, 27.3334f, 14.3976f, 27.3334f, 19.0f)
                    close()
                }
            }
        }.build()

        return _Error!!
    }

/**
 * Cache for the built image. It stays null until the getter first runs.
 */
private var _Error: ImageVector? = null
