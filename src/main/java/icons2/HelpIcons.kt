/*
 * Builds a 24 by 24 dp question-mark icon once and keeps it in a file-level variable, so the first
 * call pays for the Builder and later calls return that same ImageVector. The image is three
 * filled black paths in a 24-unit viewport: a ring, the hook and the dot. Stroke is null on each,
 * so the stroke arguments have no visible effect.
 */
package icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Backing field for caching the vector
private var cachedIcon: ImageVector? = null

/**
 * Question mark in circle icon
 */
fun helpQuestionIcon(): ImageVector {
    // cachedIcon is a mutable top-level property, so Kotlin cannot smart-cast it after the null
    // check; that is why it is read again with !!.
    if (cachedIcon != null) {
        return cachedIcon!!
    }

    val built = ImageVector.Builder(
        name = "OtgIcons.HelpQuestion",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        // Circle outline path
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Outer circle
            moveTo(x = 12.0f, y = 2.1f)
            // Four cubics approximate a circle of radius 9.9 about (12, 12); each control point
            // sits 5.46 from its endpoint, about 0.55 of the radius, the usual quarter-circle
            // factor.
            curveTo(x1 = 6.54f, y1 = 2.1f, x2 = 2.1f, y2 = 6.54f, x3 = 2.1f, y3 = 12.0f)
            curveTo(x1 = 2.1f, y1 = 17.46f, x2 = 6.54f, y2 = 21.9f, x3 = 12.0f, y3 = 21.9f)
            curveTo(x1 = 17.46f, y1 = 21.9f, x2 = 21.9f, y2 = 17.46f, x3 = 21.9f, y3 = 12.0f)
            curveTo(x1 = 21.9f, y1 = 6.54f, x2 = 17.46f, y2 = 2.1f, x3 = 12.0f, y3 = 2.1f)
            close()

            // Inner circle (creates ring effect)
            moveTo(x = 12.0f, y = 20.1f)
            // This radius-8.1 loop goes bottom, left, top, right, against the outer loop's top,
            // left, bottom, right; under NonZero fill the opposite windings cancel inside it,
            // leaving a 1.8-unit ring.
            curveTo(x1 = 7.53f, y1 = 20.1f, x2 = 3.9f, y2 = 16.47f, x3 = 3.9f, y3 = 12.0f)
            curveTo(x1 = 3.9f, y1 = 7.53f, x2 = 7.53f, y2 = 3.9f, x3 = 12.0f, y3 = 3.9f)
            curveTo(x1 = 16.47f, y1 = 3.9f, x2 = 20.1f, y2 = 7.53f, x3 = 20.1f, y3 = 12.0f)
            curveTo(x1 = 20.1f, y1 = 16.47f, x2 = 16.47f, y2 = 20.1f, x3 = 12.0f, y3 = 20.1f)
            close()
        }

        // Question mark curve
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // One closed outline traces the outer edge over the top to the left tip, rounds the
            // tip, returns along the inner edge into the stem, rounds the stem's foot, then climbs
            // the outer right side back to the start.
            moveTo(x = 14.53f, y = 7.28f)
            curveTo(x1 = 14.03f, y1 = 6.78f, x2 = 13.39f, y2 = 6.44f, x3 = 12.7f, y3 = 6.31f)
            curveTo(x1 = 12.0f, y1 = 6.17f, x2 = 11.29f, y2 = 6.24f, x3 = 10.64f, y3 = 6.51f)
            curveTo(x1 = 9.99f, y1 = 6.78f, x2 = 9.43f, y2 = 7.23f, x3 = 9.03f, y3 = 7.82f)
            curveTo(x1 = 8.63f, y1 = 8.41f, x2 = 8.43f, y2 = 9.09f, x3 = 8.43f, y3 = 9.8f)
            // These two segments are the rounded left tip, a half circle of radius 0.9 about
            // (9.33, 9.8), so the band is 1.8 wide like the ring.
            curveTo(x1 = 8.43f, y1 = 10.3f, x2 = 8.83f, y2 = 10.7f, x3 = 9.33f, y3 = 10.7f)
            curveTo(x1 = 9.83f, y1 = 10.7f, x2 = 10.23f, y2 = 10.3f, x3 = 10.23f, y3 = 9.8f)
            curveTo(x1 = 10.23f, y1 = 9.45f, x2 = 10.33f, y2 = 9.11f, x3 = 10.53f, y3 = 8.82f)
            curveTo(x1 = 10.73f, y1 = 8.53f, x2 = 11.0f, y2 = 8.3f, x3 = 11.33f, y3 = 8.17f)
            curveTo(x1 = 11.66f, y1 = 8.04f, x2 = 12.01f, y2 = 8.0f, x3 = 12.36f, y3 = 8.07f)
            curveTo(x1 = 12.7f, y1 = 8.14f, x2 = 13.02f, y2 = 8.31f, x3 = 13.27f, y3 = 8.55f)
            curveTo(x1 = 13.52f, y1 = 8.8f, x2 = 13.69f, y2 = 9.11f, x3 = 13.76f, y3 = 9.45f)
            curveTo(x1 = 13.83f, y1 = 9.79f, x2 = 13.79f, y2 = 10.14f, x3 = 13.66f, y3 = 10.46f)
            curveTo(x1 = 13.52f, y1 = 10.78f, x2 = 13.3f, y2 = 11.06f, x3 = 13.0f, y3 = 11.25f)
            curveTo(x1 = 12.71f, y1 = 11.45f, x2 = 12.37f, y2 = 11.55f, x3 = 12.01f, y3 = 11.55f)
            curveTo(x1 = 11.51f, y1 = 11.55f, x2 = 11.11f, y2 = 11.95f, x3 = 11.11f, y3 = 12.45f)
            // The stem's left edge drops at x 11.11 from y 12.45 to 13.21; the next two segments
            // round its foot with radius 0.9 about (12.01, 13.21).
            verticalLineTo(y = 13.21f)
            curveTo(x1 = 11.11f, y1 = 13.71f, x2 = 11.51f, y2 = 14.11f, x3 = 12.01f, y3 = 14.11f)
            curveTo(x1 = 12.51f, y1 = 14.11f, x2 = 12.9f, y2 = 13.72f, x3 = 12.91f, y3 = 13.24f)
            curveTo(x1 = 13.29f, y1 = 13.14f, x2 = 13.66f, y2 = 12.98f, x3 = 13.99f, y3 = 12.76f)
            curveTo(x1 = 14.58f, y1 = 12.37f, x2 = 15.04f, y2 = 11.82f, x3 = 15.31f, y3 = 11.16f)
            curveTo(x1 = 15.58f, y1 = 10.5f, x2 = 15.65f, y2 = 9.79f, x3 = 15.51f, y3 = 9.1f)
            curveTo(x1 = 15.37f, y1 = 8.41f, x2 = 15.03f, y2 = 7.78f, x3 = 14.53f, y3 = 7.28f)
            close()
        }

        // Question mark dot
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // A separate circle of radius 1.6 about (12, 16.4), spanning y 14.8 to 18.0, clear of
            // the stem foot at 14.11.
            moveTo(x = 12.0f, y = 14.8f)
            curveTo(x1 = 11.12f, y1 = 14.8f, x2 = 10.4f, y2 = 15.52f, x3 = 10.4f, y3 = 16.4f)
            curveTo(x1 = 10.4f, y1 = 17.28f, x2 = 11.12f, y2 = 18.0f, x3 = 12.0f, y3 = 18.0f)
            curveTo(x1 = 12.88f, y1 = 18.0f, x2 = 13.6f, y2 = 17.28f, x3 = 13.6f, y3 = 16.4f)
            curveTo(x1 = 13.6f, y1 = 15.52f, x2 = 12.88f, y2 = 14.8f, x3 = 12.0f, y3 = 14.8f)
            close()
        }
    }.build()

    // Storing before returning lets the null check at the top hand back this instance instead of
    // building again.
    cachedIcon = built
    return built
}
