/*
 * Lazily builds a 12×16 dp outlined play triangle with rounded corners. It is stroked 2 units wide
 * in one color over a transparent fill, and the private field caches it on first read.
 */
package icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val VideoIcon: ImageVector
    get() {
        if (_Video != null) {
            return _Video!!
        }
        _Video = ImageVector.Builder(
            name = "Video", defaultWidth = 12.0.dp, defaultHeight = 16.0.dp,
            viewportWidth = 12.0f, viewportHeight = 16.0f
        ).apply {
            path(
                fill = SolidColor(Color(0x0)), stroke = SolidColor(Color(0xfff03e58)),
                strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                // The left edge sits at x 1.3333 from y 3.3264 to 12.6736. The shape mirrors about
                // y = 8 (3.3264 + 12.6736 = 16), and its tip is near x 10.815.
                moveTo(1.3333f, 3.3264f)
                curveTo(1.3333f, 2.679f, 1.3333f, 2.3553f, 1.4683f, 2.1768f)
                curveTo(1.5859f, 2.0213f, 1.7656f, 1.9252f, 1.9602f, 1.9135f)
                curveTo(2.1835f, 1.9002f, 2.4529f, 2.0798f, 2.9916f, 2.4389f)
                // Straight upper edge toward the tip. The curves on either side round the corners,
                // and the round joins and caps smooth the stroke further.
                lineTo(10.002f, 7.1125f)
                curveTo(10.4471f, 7.4092f, 10.6697f, 7.5576f, 10.7472f, 7.7446f)
                curveTo(10.815f, 7.9081f, 10.815f, 8.0919f, 10.7472f, 8.2554f)
                curveTo(10.6697f, 8.4424f, 10.4471f, 8.5908f, 10.002f, 8.8875f)
                lineTo(2.9916f, 13.5611f)
                curveTo(2.4529f, 13.9202f, 2.1835f, 14.0998f, 1.9602f, 14.0865f)
                curveTo(1.7656f, 14.0749f, 1.5859f, 13.9787f, 1.4683f, 13.8232f)
                curveTo(1.3333f, 13.6447f, 1.3333f, 13.321f, 1.3333f, 12.6736f)
                verticalLineTo(3.3264f)
                close()
            }
        }.build()

        return _Video!!
    }

/**
 * Cache for the built image. It stays null until the getter first runs.
 */
private var _Video: ImageVector? = null
