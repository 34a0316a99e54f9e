/*
 * Draws a 120 by 120 dp illustration as a Compose ImageVector and keeps it in a file-private
 * cache. The vector is built only on the first read of the getter, and every later read returns
 * that same instance. It is made of a light filled disk, a set of stroked outlines in one accent
 * color, several grey stroked marks, and a long darker open outline that runs around the middle.
 * Every path except the disk has a fully transparent fill, so only its stroke shows.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val FilterEmptyState: ImageVector
    get() {
        // A non-null cache means an earlier call has already built the vector, so the whole
        // builder is skipped.
        if (filterEmptyState != null) {
            return filterEmptyState!!
        }
        // The viewport is the same size as the default size, so one path unit equals one dp at the
        // default size.
        filterEmptyState = ImageVector.Builder(
            name = "FilterEmptyState",
            defaultWidth = 120.dp,
            defaultHeight = 120.dp,
            viewportWidth = 120f,
            viewportHeight = 120f
        ).apply {
            // Moves to the center (60, 60) and then 52 to the left, to (8, 60). Two relative half
            // arcs of radius 52 run +104 to (112, 60) and then -104 back to (8, 60). Together they
            // close a full disk of radius 52 centered in the viewport.
            path(fill = SolidColor(Color(0xFFF4F4F8))) {
                moveTo(60f, 60f)
                moveToRelative(-52f, 0f)
                arcToRelative(52f, 52f, 0f, true, true, 104f, 0f)
                arcToRelative(52f, 52f, 0f, true, true, -104f, 0f)
            }
            // Color 0x00000000 has zero alpha, so the fill is invisible and only the stroke draws.
            // The four cubics trace a circle centered at (60, 68.156) with radius 2.532 (70.688 -
            // 68.156). The control offset of 1.398 is about 0.552 times that radius, the usual
            // cubic approximation of a quarter circle.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFFF03E58))
            ) {
                moveTo(60f, 70.688f)
                curveTo(61.398f, 70.688f, 62.531f, 69.554f, 62.531f, 68.156f)
                curveTo(62.531f, 66.758f, 61.398f, 65.625f, 60f, 65.625f)
                curveTo(58.602f, 65.625f, 57.469f, 66.758f, 57.469f, 68.156f)
                curveTo(57.469f, 69.554f, 58.602f, 70.688f, 60f, 70.688f)
                close()
            }
            // This open path is stroked 2.4 units wide with round caps. Its last step is a
            // vertical drop that ends at (60.005, 58.786), above the top of the small circle at y
            // 65.625, so the two shapes do not touch.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFFF03E58)),
                strokeLineWidth = 2.4f,
                strokeLineCap = StrokeCap.Round
            ) {
                moveTo(69.042f, 41.47f)
                curveTo(70.577f, 39.755f, 72.459f, 37.474f, 74.201f, 34.784f)
                curveTo(76.001f, 31.805f, 76.929f, 28.366f, 76.875f, 24.872f)
                curveTo(76.875f, 14.459f, 68.881f, 6.077f, 59.206f, 6.586f)
                curveTo(50.438f, 7.005f, 43.385f, 14.817f, 43.137f, 24.337f)
                curveTo(43.027f, 28.008f, 43.955f, 31.634f, 45.811f, 34.786f)
                curveTo(49.244f, 40.066f, 52.681f, 43.43f, 56.679f, 47.304f)
                curveTo(58.648f, 49.212f, 60.005f, 51.834f, 60.005f, 54.577f)
                verticalLineTo(58.786f)
            }
            // Four cubics trace a closed oval centered at (60, 24.375). It spans x 49.261 to
            // 70.739 and y 13.04 to 35.709, so it lies inside the upper part of the previous
            // outline.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFFF03E58)),
                strokeLineWidth = 2.4f,
                strokeLineCap = StrokeCap.Round
            ) {
                moveTo(60f, 35.709f)
                curveTo(54.066f, 35.709f, 49.261f, 30.637f, 49.261f, 24.375f)
                curveTo(49.261f, 18.112f, 54.066f, 13.04f, 60f, 13.04f)
                curveTo(65.934f, 13.04f, 70.739f, 18.112f, 70.739f, 24.375f)
                curveTo(70.739f, 30.637f, 65.937f, 35.709f, 60.002f, 35.709f)
                // The last cubic ends at x 60.002, not 60, so this short line takes the pen back
                // to the start point before close().
                horizontalLineTo(60f)
                close()
            }
            // This grey stroke starts at (36.652, 75.445), within 0.012 of the point (36.652,
            // 75.457) where the darker outline passes. It uses round joins and keeps the builder's
            // default stroke width.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFFD6D6DE)),
                strokeLineJoin = StrokeJoin.Round
            ) {
                moveTo(36.652f, 75.445f)
                curveTo(32.273f, 75.938f, 30.415f, 80.878f, 33.762f, 83.66f)
                curveTo(37.106f, 86.442f, 32.895f, 88.521f, 38.923f, 92.646f)
                curveTo(43.474f, 95.761f, 39.905f, 104.063f, 39.905f, 104.063f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFFD6D6DE)),
                strokeLineWidth = 2.4f,
                strokeLineCap = StrokeCap.Round
            ) {
                // A short grey hook that starts and ends on y about 104.06, peaking at (70.057,
                // 98.14).
                moveTo(65.574f, 104.062f)
                curveTo(65.574f, 104.062f, 66.609f, 102.051f, 70.057f, 98.14f)
                curveTo(70.547f, 101.679f, 70.13f, 104.062f, 70.13f, 104.062f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFFD6D6DE)),
                strokeLineWidth = 2.4f,
                strokeLineCap = StrokeCap.Round
            ) {
                // A single grey curve ending at (92.423, 99.188), close to the point (92.923,
                // 99.29) that the darker outline passes through.
                moveTo(100.312f, 101.231f)
                curveTo(97.322f, 101.231f, 94.957f, 99.682f, 92.423f, 99.188f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF8D8D96)),
                strokeLineWidth = 2.4f,
                strokeLineCap = StrokeCap.Round
            ) {
                // The darker outline is open, with no close() call. It wanders from (32.644,
                // 26.372) around the lower half of the canvas and ends at (85.798, 39.23).
                moveTo(32.644f, 26.372f)
                curveTo(32.048f, 26.587f, 31.345f, 27.075f, 30.506f, 27.703f)
                curveTo(26.841f, 30.457f, 23.442f, 31.584f, 20.241f, 27.115f)
                curveTo(19.362f, 25.896f, 18.387f, 26.109f, 17.184f, 26.981f)
                curveTo(16.027f, 27.837f, 15.731f, 28.659f, 16.069f, 30.009f)
                curveTo(17.538f, 35.941f, 18.375f, 42.171f, 23.313f, 46.551f)
                curveTo(24.532f, 47.62f, 25.144f, 49.066f, 24.314f, 50.06f)
                curveTo(18.944f, 56.543f, 24.412f, 59.529f, 28.432f, 62.737f)
                curveTo(30.708f, 64.544f, 32.25f, 66.037f, 32.573f, 69.349f)
                curveTo(32.77f, 71.346f, 33.45f, 76.123f, 36.652f, 75.457f)
                curveTo(43.495f, 74.027f, 44.576f, 78.879f, 47.458f, 82.828f)
                curveTo(51.323f, 88.137f, 57.237f, 92.536f, 63.616f, 92.201f)
                curveTo(68.838f, 91.94f, 72.441f, 88.512f, 76.446f, 95.885f)
                curveTo(78.591f, 99.858f, 87.251f, 98.123f, 92.923f, 99.29f)
                curveTo(96.593f, 100.041f, 94.486f, 95.323f, 96.56f, 94.165f)
                curveTo(96.907f, 93.965f, 97.233f, 93.712f, 97.554f, 93.48f)
                curveTo(99.133f, 92.353f, 100.551f, 87.799f, 100.277f, 85.973f)
                curveTo(100.026f, 84.342f, 99.07f, 83.805f, 97.882f, 82.936f)
                curveTo(94.228f, 80.311f, 89.904f, 77.648f, 95.088f, 72.483f)
                curveTo(96.105f, 71.465f, 96.576f, 69.276f, 94.955f, 68.899f)
                curveTo(89.295f, 67.619f, 91.88f, 62.909f, 90.888f, 59.782f)
                curveTo(89.454f, 55.249f, 93.316f, 51.525f, 93.485f, 45.895f)
                curveTo(94.523f, 41.051f, 88.615f, 41.444f, 85.798f, 39.23f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFFD6D6DE)),
                strokeLineWidth = 2.4f,
                strokeLineCap = StrokeCap.Round
            ) {
                // The same four-cubic circle construction as the small accent circle, here with
                // center (18, 94) and radius 6. Its control offset is 3.314, which is 0.552 times
                // 6.
                moveTo(18f, 100f)
                curveTo(21.314f, 100f, 24f, 97.314f, 24f, 94f)
                curveTo(24f, 90.686f, 21.314f, 88f, 18f, 88f)
                curveTo(14.686f, 88f, 12f, 90.686f, 12f, 94f)
                curveTo(12f, 97.314f, 14.686f, 100f, 18f, 100f)
                close()
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFFD6D6DE)),
                strokeLineWidth = 2.4f,
                strokeLineCap = StrokeCap.Round
            ) {
                // This diagonal and the next one share the center (100, 20) and run in opposite
                // directions, so together they draw an X 12 units wide.
                moveTo(94f, 14f)
                lineTo(106f, 26f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFFD6D6DE)),
                strokeLineWidth = 2.4f,
                strokeLineCap = StrokeCap.Round
            ) {
                moveTo(106f, 14f)
                lineTo(94f, 26f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFFD6D6DE)),
                strokeLineWidth = 2.4f,
                strokeLineCap = StrokeCap.Round
            ) {
                // A flat 16-unit stroke along y = 12, from x 12 to x 28.
                moveTo(12f, 12f)
                horizontalLineTo(28f)
            }
        }.build()
        // The cache was assigned just above, so the `!!` cannot fail on this path.
        return filterEmptyState!!
    }

/**
 * Only the FilterEmptyState getter reads or writes this field. It stays null until the first
 * access.
 */
private var filterEmptyState: ImageVector? = null
