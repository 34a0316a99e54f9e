/*
 * Lazily builds a 36×36 dp image of a check mark inside a ring, surrounded by two fainter
 * concentric rings. All shapes are stroked 1.66667 units wide in one color over transparent fills.
 * The getter uses the same cache-on-first-read pattern and the same path layering as ErrorIcon;
 * only the size, color and inner mark differ.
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

val SnackBarSuccessIcon: ImageVector
    get() {
        if (_SnackBarSuccess != null) {
            return _SnackBarSuccess!!
        }
        _SnackBarSuccess = ImageVector.Builder(
            name = "IcSnackBarSuccess", defaultWidth = 36.0.dp, defaultHeight = 36.0.dp,
            viewportWidth = 36.0f, viewportHeight = 36.0f
        ).apply {
            // Middle ring centered at (18.0001, 18.0001) with radius 12.5, drawn at 30% stroke
            // alpha. The control offset 6.9036 ≈ 0.5523 × 12.5 keeps each quarter close to a true
            // arc.
            path(
                fill = SolidColor(Color(0x0)), fillAlpha = 0.3f, stroke = SolidColor(Color(0xff079455)),
                strokeAlpha = 0.3f, strokeLineWidth = 1.66667f, strokeLineCap = Butt, strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                moveTo(5.5001f, 18.0001f)
                curveTo(5.5001f, 11.0965f, 11.0965f, 5.5001f, 18.0001f, 5.5001f)
                curveTo(24.9036f, 5.5001f, 30.5001f, 11.0965f, 30.5001f, 18.0001f)
                curveTo(30.5001f, 24.9036f, 24.9036f, 30.5001f, 18.0001f, 30.5001f)
                curveTo(11.0965f, 30.5001f, 5.5001f, 24.9036f, 5.5001f, 18.0001f)
                close()
            }
            // Outermost ring of radius 16.6667 around (18, 18), at 10% alpha. The half-stroke of
            // 0.8333 leaves it 0.5 from each viewport edge: 1.3333 − 0.8333 = 0.5.
            path(
                fill = SolidColor(Color(0x0)), fillAlpha = 0.1f, stroke = SolidColor(Color(0xff079455)),
                strokeAlpha = 0.1f, strokeLineWidth = 1.66667f, strokeLineCap = Butt, strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                moveTo(1.3333f, 18.0f)
                curveTo(1.3333f, 8.7952f, 8.7952f, 1.3333f, 18.0f, 1.3333f)
                curveTo(27.2047f, 1.3333f, 34.6667f, 8.7952f, 34.6667f, 18.0f)
                curveTo(34.6667f, 27.2047f, 27.2047f, 34.6667f, 18.0f, 34.6667f)
                curveTo(8.7952f, 34.6667f, 1.3333f, 27.2047f, 1.3333f, 18.0f)
                close()
            }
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
                path(
                    fill = SolidColor(Color(0x0)), stroke = SolidColor(Color(0xff079455)),
                    strokeLineWidth = 1.66667f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero
                ) {
                    // Open check-mark polyline. It moves down-right by 2.5 on each axis to the
                    // bend, then up-right by 5 on each axis. Round caps and joins soften the ends
                    // and the corner.
                    moveTo(14.2501f, 18.0001f)
                    lineTo(16.7501f, 20.5001f)
                    lineTo(21.7501f, 15.5001f)
                    // moveTo starts a new sub-path, so the circle of radius 8.3333 is not joined
                    // to the check mark.
                    moveTo(26.3334f, 18.0001f)
                    curveTo(26.3334f, 22.6025f, 22.6025f, 26.3334f, 18.0001f, 26.3334f)
                    curveTo(13.3977f, 26.3334f, 9.6667f, 22.6025f, 9.6667f, 18.0001f)
                    curveTo(9.6667f, 13.3977f, 13.3977f, 9.6667f, 18.0001f, 9.6667f)
                    curveTo(22.6025f, 9.6667f, 26.3334f, 13.3977f, 26.3334f, 18.0001f)
                    close()
                }
            }
        }.build()

        return _SnackBarSuccess!!
    }

/**
 * Cache for the built image. It stays null until the getter first runs.
 */
private var _SnackBarSuccess: ImageVector? = null
