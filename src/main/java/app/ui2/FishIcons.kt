/*
 * Builds two vector icons, a fish and a sabzeh, and animates them together on one Canvas.
 * AnimatedFish draws the sabzeh at full size, then draws the fish at half size inside a rotation
 * that loops without end, so the fish circles the middle of the picture. Each icon comes from a
 * getter that builds its ImageVector once and keeps it in a file-level nullable var. Later reads,
 * including those made on every recomposition, return that same instance. Within each icon, paths
 * paint in the order they are declared, so each later path covers the ones before it.
 */
package app.ui2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

/**
 * Holds the sabzeh icon. It stays null until the first read of sabzehIcon, which builds the icon
 * and stores it here.
 */
private var cachedSabzehIcon: ImageVector? = null

/**
 * Holds the fish icon, filled in on the first read of fishIcon in the same way.
 */
private var cachedFishIcon: ImageVector? = null

// Draws the sabzeh with a fish turning around it in an endless loop.
@Composable
fun AnimatedFish(modifier: Modifier) {
    // The transition lives as long as this composable stays in composition, and it drives the
    // angle below on every frame.
    val infiniteTransition = rememberInfiniteTransition()
    // The angle runs linearly from -270 to 90, a span of exactly 360 degrees, which at 3000 ms is
    // 0.12 degrees per ms. infiniteRepeatable restarts by default, and the jump from 90 back to
    // -270 lands on the same angle, so no jump shows. Since positive degrees turn clockwise, at 0
    // ms the fish's top-left quadrant shows at the top right, at 1500 ms (-90) it shows at the
    // bottom left, and at 3000 ms it is back at the top right.
    val rotation by infiniteTransition.animateFloat(
        initialValue = -270f,
        targetValue = 90f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 3000, easing = LinearEasing))
    )
    // Both getters return their cached ImageVector after the first call, so the painters get the
    // same vector on each recomposition.
    val fishPainter = rememberVectorPainter(fishIcon)
    val sabzehPainter = rememberVectorPainter(sabzehIcon)

    // Both icons scale to this square. A stroke of 8 units in the 460-unit sabzeh viewport comes
    // out at about 0.97 dp here (8 × 56 / 460).
    Canvas(modifier = modifier.size(56.dp)) {
        // The sabzeh is drawn first so the fish, drawn next, paints over it.
        with(sabzehPainter) { draw(size) }
        // Without a pivot argument, rotate turns around the centre of the Canvas, which is the
        // corner the fish's half-size box shares with the middle.
        rotate(degrees = rotation) {
            // Half the size puts the fish in the top-left 28 × 28 dp quadrant, with its box corner
            // at the Canvas centre, so the rotation swings it around that centre. At this size,
            // the fish's 8-unit stroke in its 300-unit viewport comes out at about 0.75 dp (8 × 28
            // / 300).
            with(fishPainter) { draw(size / 2f) }
        }
    }
}

/**
 * Private getter that builds the fish vector on the first read and returns the cached one
 * afterwards.
 */
private val fishIcon: ImageVector
    get() {
        // A non-null cache returns at once and skips the whole builder below.
        cachedFishIcon?.let { return it }
        // The 24 dp default sets only the painter's intrinsic size. Draw calls that pass an
        // explicit size, as AnimatedFish does, scale the 300 × 300 viewport to that size.
        return ImageVector.Builder(
            name = "Fish",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 300f,
            viewportHeight = 300f
        ).apply {
            // Fill-only body: with no stroke and a width of zero, only the area inside the outline
            // is painted.
            path(
                fill = SolidColor(Color(0xFFEB5757)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The body starts at (93.067, 119.172) and curves to the nose at (288.5, 149.468).
                // The relative curve then ends at (97.759, 179.57), tracing the belly back toward
                // the tail.
                moveTo(93.067f, 119.172f)
                curveTo(210.564f, 23.966f, 288.5f, 149.468f, 288.5f, 149.468f)
                curveToRelative(-61.77f, 87.471f, -134.081f, 80.283f, -190.741f, 30.102f)
                // The tail runs from (11.5, 102.735) down to (11.5, 191.914) and then back up by
                // (81.567, -72.742) to the starting point. Because the path already ends where it
                // began, close() adds no visible segment.
                lineTo(11.5f, 102.735f)
                // The two vertical steps add up to 89.179, the same drop the outline path below
                // takes in a single step, so fill and outline trace the same shape.
                verticalLineToRelative(44.59f)
                verticalLineToRelative(44.589f)
                lineToRelative(81.567f, -72.742f)
                close()
            }

            // The outline is drawn after the body so the fill doesn't cover it. The 0x00 alpha
            // fill paints nothing, leaving only the stroke, and round joins soften the tail and
            // nose corners.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 8.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(93.067f, 119.172f)
                curveTo(210.564f, 23.966f, 288.5f, 149.468f, 288.5f, 149.468f)
                curveToRelative(-61.77f, 87.471f, -134.081f, 80.283f, -190.741f, 30.102f)
                lineTo(11.5f, 102.735f)
                // One step of 89.179 replaces the fill path's 44.59 + 44.589, giving the same tail
                // edge.
                verticalLineToRelative(89.179f)
                lineToRelative(81.567f, -72.742f)
                close()
            }

            // Drawn last, so the eye sits on top of both the body and its outline.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Each reflective curve mirrors the previous control point, tracing an oval
                // through (209, 141.5), (225, 126), (241, 141.5) and back to (224.999, 157). The
                // result is about 32 units wide and 31 tall, centred near (225, 141.5).
                moveTo(224.999f, 157.0f)
                curveToRelative(-8.836f, 0f, -15.999f, -6.94f, -15.999f, -15.5f)
                reflectiveCurveToRelative(7.163f, -15.5f, 15.999f, -15.5f)
                reflectiveCurveTo(241.0f, 132.94f, 241.0f, 141.5f)
                reflectiveCurveToRelative(-7.165f, 15.5f, -16.001f, 15.5f)
                close()
            }
        }.build().also { cachedFishIcon = it }
    }

/**
 * Public getter that builds the sabzeh vector on the first read and caches it. Besides its use in
 * AnimatedFish, it can be read on its own.
 */
val sabzehIcon: ImageVector
    get() {
        // A cached icon returns here, so every caller shares one ImageVector.
        cachedSabzehIcon?.let { return it }
        // The 460 × 460 viewport has its own scale, unrelated to the fish's 300 × 300. Coordinates
        // here only have meaning within this viewport.
        return ImageVector.Builder(
            name = "Sabzeh",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 460f,
            viewportHeight = 460f
        ).apply {
            // Filled shape for the top rim of the bowl. The path is never closed, and a fill
            // closes it back to (414.344, 283.245) on its own.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // From the right rim edge, the path curves over the front of the rim to (231.01,
                // 337.691) and mirrors that over to the left edge at (22.5, 300.155). It ends at
                // (51.899, 282.0).
                moveTo(414.344f, 283.245f)
                curveToRelative(16.036f, 5.037f, 25.156f, 10.786f, 25.156f, 16.91f)
                curveToRelative(0f, 19.598f, -93.34f, 37.536f, -208.49f, 37.536f)
                reflectiveCurveTo(22.5f, 319.911f, 22.5f, 300.155f)
                curveToRelative(0f, -6.638f, 10.731f, -12.841f, 29.399f, -18.155f)
            }

            // Body of the bowl. With EvenOdd, any area the outline encloses an even number of
            // times stays unfilled, while a single loop fills as it would under NonZero.
            path(
                fill = SolidColor(Color(0xFFC57212)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline runs from the bottom centre out along the left side, up to the rim
                // near y 313, and across the rim line. It then comes down the right side and back
                // along the base, and the final arc closes the shape at the start.
                moveTo(200.616f, 416.774f)
                lineToRelative(-49.606f, -1.362f)
                curveToRelative(-5.128f, -0.584f, -10.241f, -1.281f, -15.339f, -2.118f)
                lineToRelative(-0.007f, -0.001f)
                curveToRelative(-15.689f, -2.557f, -32.447f, -5.751f, -47.291f, -11.837f)
                lineTo(90.5f, 405.0f)
                curveToRelative(-9.382f, -2.899f, -18.247f, -6.546f, -26.071f, -11.286f)
                curveToRelative(-5.404f, -3.362f, -9.944f, -7.942f, -13.259f, -13.371f)
                arcToRelative(7.63f, 7.63f, 0f, false, false, -0.35f, -0.524f)
                arcToRelative(80.39f, 80.39f, 0f, false, true, -7.589f, -12.742f)
                arcToRelative(7.57f, 7.57f, 0f, false, false, -0.173f, -0.341f)
                curveTo(34.252f, 350.393f, 28.197f, 331.703f, 22.5f, 313.0f)
                lineToRelative(1.352f, 0.581f)
                curveToRelative(3.76f, 1.586f, 7.959f, 3.121f, 12.56f, 4.601f)
                lineTo(34.5f, 311.0f)
                lineToRelative(1.175f, 0.584f)
                curveToRelative(11.561f, 5.639f, 27.891f, 10.637f, 47.588f, 14.816f)
                curveToRelative(39.498f, 8.38f, 93.799f, 13.722f, 153.606f, 13.722f)
                reflectiveCurveToRelative(114.107f, -5.389f, 153.6f, -13.793f)
                curveToRelative(16.727f, -3.56f, 31.023f, -7.706f, 42.031f, -12.323f)
                curveToRelative(-4.512f, 16.751f, -9.51f, 33.412f, -16.34f, 48.098f)
                curveToRelative(-0.036f, 0.076f, -0.069f, 0.154f, -0.102f, 0.23f)
                lineToRelative(-0.001f, 0.002f)
                lineToRelative(-0.022f, 0.052f)
                curveToRelative(-1.877f, 4.59f, -4.12f, 8.967f, -6.7f, 13.073f)
                curveToRelative(-0.08f, 0.124f, -0.156f, 0.25f, -0.228f, 0.378f)
                curveToRelative(-2.956f, 5.665f, -7.029f, 10.438f, -11.885f, 13.93f)
                curveToRelative(-18.532f, 13.014f, -43.667f, 17.966f, -65.768f, 21.591f)
                curveToRelative(-23.546f, 3.859f, -47.026f, 4.954f, -75.038f, 5.414f)
                lineToRelative(-27.904f, 0.224f)
                arcToRelative(1550.66f, 1550.66f, 0f, false, true, -27.896f, -0.224f)
                close()
            }

            // A stroke-only outline of the rim and bowl, drawn over both fills. Round caps round
            // off the loose ends of the two open subpaths.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 8.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This rim curve repeats the fill's rim with the same relative steps, but moved 2
                // units left (414.344 to 412.344) and about 0.244 units down, so the line lands
                // slightly off the filled edge.
                moveTo(412.344f, 283.489f)
                curveToRelative(16.036f, 5.037f, 25.156f, 10.786f, 25.156f, 16.91f)
                curveToRelative(0f, 19.598f, -93.34f, 37.536f, -208.49f, 37.536f)
                reflectiveCurveTo(20.5f, 320.155f, 20.5f, 300.399f)
                curveToRelative(0f, -6.637f, 10.731f, -12.841f, 29.399f, -18.155f)
                // moveTo starts a second, separate subpath for the sides and base of the bowl, so
                // no connecting line is drawn from the rim's end at (49.899, 282.244).
                moveTo(21.5f, 303.977f)
                curveToRelative(6.566f, 20.853f, 12.644f, 44.598f, 23.289f, 64.331f)
                arcToRelative(73.99f, 73.99f, 0f, false, false, 6.995f, 11.73f)
                arcToRelative(40.76f, 40.76f, 0f, false, false, 13.296f, 13.379f)
                curveToRelative(18.761f, 11.364f, 43.701f, 15.579f, 65.113f, 18.593f)
                curveToRelative(23.982f, 3.401f, 48.229f, 4.073f, 72.415f, 4.521f)
                lineToRelative(26.714f, 0.183f)
                lineToRelative(26.734f, -0.183f)
                curveToRelative(24.166f, -0.346f, 48.433f, -1.12f, 72.394f, -4.521f)
                curveToRelative(21.412f, -3.014f, 46.353f, -7.229f, 65.114f, -18.593f)
                curveToRelative(5.426f, -3.358f, 9.987f, -7.94f, 13.316f, -13.379f)
                curveToRelative(2.682f, -3.687f, 5.017f, -7.614f, 6.974f, -11.73f)
                curveToRelative(10.645f, -19.733f, 16.743f, -43.478f, 23.289f, -64.331f)
            }

            // Fill for the sabzeh mass that sits in the bowl, drawn after the bowl so it covers
            // the bowl's upper part. It also uses EvenOdd, which behaves as plain fill for one
            // loop.
            path(
                fill = SolidColor(Color(0xFF0AC684)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Starting at the top right, the scalloped top edge runs right to left through a
                // run of shallow bumps and dips. The outline then turns down the left side to the
                // bottom, crosses the base, and climbs the right side to close back here.
                moveTo(413.237f, 43.0f)
                curveToRelative(-4.933f, 0f, -8.823f, 1.934f, -10.706f, 2.871f)
                arcToRelative(8.66f, 8.66f, 0f, false, false, -1.268f, 0.707f)
                lineToRelative(-7.589f, 5.133f)
                curveToRelative(-0.387f, 0.262f, -0.814f, 0.491f, -1.295f, 0.642f)
                curveToRelative(-0.714f, 0.224f, -1.396f, 0.366f, -1.9f, 0.416f)
                curveToRelative(-2.127f, 0f, -4.099f, -0.497f, -5.7f, -1.435f)
                lineToRelative(-1.993f, -1.169f)
                curveToRelative(-4.551f, -2.668f, -10.255f, -4.137f, -16.06f, -4.137f)
                lineToRelative(-1.767f, -0.003f)
                curveToRelative(-5.995f, 0f, -11.846f, 1.558f, -16.479f, 4.389f)
                curveToRelative(-1.531f, 0.937f, -3.403f, 1.47f, -4.585f, 1.543f)
                curveToRelative(-1.935f, -0.074f, -3.753f, -0.582f, -5.737f, -1.752f)
                curveToRelative(-4.562f, -2.694f, -10.29f, -4.177f, -16.127f, -4.177f)
                lineToRelative(-1.764f, -0.002f)
                curveToRelative(-5.966f, 0f, -11.793f, 1.543f, -16.504f, 4.402f)
                curveToRelative(-1.528f, 0.927f, -3.391f, 1.455f, -4.558f, 1.528f)
                curveToRelative(-1.95f, -0.073f, -3.778f, -0.586f, -5.671f, -1.711f)
                curveToRelative(-4.575f, -2.72f, -10.328f, -4.218f, -16.199f, -4.218f)
                lineToRelative(-1.764f, -0.001f)
                curveToRelative(-5.934f, 0f, -11.736f, 1.528f, -16.529f, 4.417f)
                curveToRelative(-1.522f, 0.917f, -3.373f, 1.44f, -4.524f, 1.513f)
                curveToRelative(-1.967f, -0.073f, -3.808f, -0.592f, -5.61f, -1.67f)
                curveToRelative(-4.588f, -2.747f, -10.365f, -4.259f, -16.267f, -4.259f)
                horizontalLineToRelative(-1.765f)
                curveToRelative(-5.903f, 0f, -11.681f, 1.513f, -16.557f, 4.432f)
                curveToRelative(-1.514f, 0.907f, -3.354f, 1.424f, -4.491f, 1.497f)
                curveToRelative(-1.98f, -0.072f, -3.831f, -0.596f, -5.545f, -1.627f)
                curveToRelative(-4.601f, -2.775f, -10.403f, -4.302f, -16.339f, -4.302f)
                lineToRelative(-1.764f, 0.001f)
                curveToRelative(-5.87f, 0f, -11.622f, 1.498f, -16.584f, 4.447f)
                curveToRelative(-1.508f, 0.897f, -3.335f, 1.409f, -4.457f, 1.482f)
                curveToRelative(-1.996f, -0.073f, -3.859f, -0.601f, -5.481f, -1.586f)
                curveToRelative(-4.615f, -2.801f, -10.443f, -4.344f, -16.409f, -4.344f)
                lineToRelative(-1.763f, 0.002f)
                curveToRelative(-5.838f, 0f, -11.567f, 1.483f, -16.61f, 4.46f)
                curveToRelative(-1.503f, 0.887f, -3.32f, 1.396f, -4.427f, 1.468f)
                curveToRelative(-2.01f, -0.072f, -3.883f, -0.605f, -5.418f, -1.544f)
                curveToRelative(-4.629f, -2.829f, -10.48f, -4.387f, -16.475f, -4.387f)
                lineToRelative(-1.767f, 0.003f)
                curveToRelative(-5.806f, 0f, -11.509f, 1.47f, -16.057f, 4.137f)
                lineToRelative(-1.993f, 1.168f)
                curveToRelative(-1.459f, 0.855f, -3.221f, 1.343f, -4.702f, 1.453f)
                arcToRelative(4.55f, 4.55f, 0f, false, true, -0.865f, -0.022f)
                curveToRelative(-1.207f, -0.142f, -2.326f, -0.445f, -3.33f, -0.901f)
                lineToRelative(-12.354f, -5.62f)
                arcToRelative(10.03f, 10.03f, 0f, false, false, -2.013f, -0.663f)
                curveToRelative(-1.927f, -0.42f, -3.777f, -0.633f, -5.5f, -0.633f)
                curveToRelative(-4.203f, 0f, -7.873f, 1.259f, -10.333f, 3.546f)
                curveToRelative(-4.368f, 4.059f, -2.89f, 9.306f, -2.936f, 9.071f)
                curveToRelative(0.894f, 4.621f, 2.634f, 8.715f, 3.904f, 11.705f)
                lineToRelative(0.216f, 0.506f)
                curveToRelative(0.517f, 1.21f, 0.965f, 2.259f, 1.202f, 3.128f)
                arcToRelative(356.8f, 356.8f, 0f, false, true, 4.591f, 18.762f)
                curveToRelative(1.569f, 8.489f, 3.19f, 25.76f, 4.604f, 43.677f)
                lineToRelative(0.993f, 81.697f)
                lineToRelative(-0.425f, 7.844f)
                horizontalLineToRelative(0.0f)
                lineToRelative(-3.159f, 45.644f)
                lineToRelative(-2.179f, 31.144f)
                curveToRelative(-0.406f, 2.893f, 1.91f, 5.719f, 5.518f, 6.697f)
                curveToRelative(0.483f, 0.131f, 0.966f, 0.266f, 1.416f, 0.451f)
                curveToRelative(1.102f, 0.454f, 2.059f, 0.821f, 2.797f, 0.949f)
                curveToRelative(15.092f, 3.692f, 78.468f, 14.231f, 168.651f, 14.231f)
                lineToRelative(6.856f, -0.021f)
                lineToRelative(8.036f, 0.024f)
                curveToRelative(88.778f, 0f, 145.412f, -9.097f, 159.2f, -12.484f)
                curveToRelative(0.428f, -0.081f, 3.538f, -0.913f, 6.625f, -1.772f)
                lineToRelative(4.868f, -1.359f)
                curveToRelative(4.029f, -0.771f, 6.692f, -3.629f, 6.259f, -6.716f)
                lineToRelative(-1.077f, -7.626f)
                verticalLineToRelative(-0.002f)
                curveToRelative(-1.363f, -9.636f, -2.693f, -37.936f, -3.836f, -62.254f)
                horizontalLineToRelative(0.0f)
                verticalLineToRelative(-0.001f)
                lineToRelative(-2.024f, -36.957f)
                curveToRelative(-0.178f, -1.841f, -1.798f, -10.129f, -3.953f, -15.223f)
                curveToRelative(2.031f, -0.735f, 3.513f, -2.202f, 3.629f, -3.988f)
                curveToRelative(1.646f, -25.399f, 4.637f, -68.58f, 7.451f, -83.815f)
                arcToRelative(357.48f, 357.48f, 0f, false, true, 4.622f, -18.905f)
                curveToRelative(0.637f, -2.341f, 1.801f, -5.468f, 3.363f, -9.661f)
                lineToRelative(0.001f, -0.003f)
                horizontalLineToRelative(0.0f)
                horizontalLineToRelative(0.001f)
                lineToRelative(0.215f, -0.578f)
                lineToRelative(0.928f, -2.68f)
                curveToRelative(0.074f, -0.214f, 0.172f, -0.423f, 0.279f, -0.63f)
                curveToRelative(1.651f, -3.178f, 2.59f, -9.302f, -3.713f, -13.606f)
                curveToRelative(-2.623f, -1.791f, -5.849f, -2.738f, -9.328f, -2.738f)
                close()
            }

            // Stroke-only outlines for the sabzeh's left and right sides and its scalloped top,
            // drawn over the fill. The three moveTo calls keep these as separate open lines.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 8.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Left side: a short stroke from near the rim at (44, 307.701) up to about y 195.
                // The line below then continues that side from (52.022, 194.308) upward.
                moveTo(44.0f, 307.701f)
                lineToRelative(2.63f, -16.914f)
                curveToRelative(1.904f, -14.238f, 9.787f, -47.872f, 5.391f, -95.362f)
                // The right side runs from (426.5, 310) up to about y 180.9. The top line stops at
                // about y 181.4, leaving a small gap between them.
                moveTo(426.5f, 310.0f)
                lineToRelative(-8.807f, -3.637f)
                arcToRelative(6.0f, 6.0f, 0f, false, true, -3.631f, -4.577f)
                lineToRelative(-0.46f, -2.814f)
                curveToRelative(-2.29f, -17.628f, -4.413f, -102.745f, -5.786f, -118.179f)
                // Starts near the end of the first left stroke, climbs the left side, and runs
                // along the scalloped top to the right. It ends on the right side near (412.8,
                // 181.4), just above the right side stroke's end.
                moveTo(52.022f, 194.308f)
                curveToRelative(-1.664f, -27.112f, -4.616f, -81.882f, -7.405f, -98.311f)
                curveToRelative(-1.567f, -7.908f, -3.171f, -14.764f, -4.591f, -20.433f)
                curveToRelative(-0.237f, -0.945f, -0.685f, -2.088f, -1.202f, -3.406f)
                lineToRelative(-0.216f, -0.551f)
                curveToRelative(-1.27f, -3.256f, -3.011f, -7.715f, -3.904f, -12.747f)
                curveToRelative(0.046f, 0.255f, -1.432f, -5.459f, 2.936f, -9.879f)
                curveToRelative(2.46f, -2.49f, 6.13f, -3.861f, 10.333f, -3.861f)
                curveToRelative(1.723f, 0f, 3.574f, 0.232f, 5.5f, 0.689f)
                curveToRelative(0.707f, 0.168f, 1.384f, 0.411f, 2.013f, 0.723f)
                lineToRelative(12.354f, 6.121f)
                curveToRelative(1.004f, 0.497f, 2.123f, 0.826f, 3.33f, 0.981f)
                arcToRelative(4.18f, 4.18f, 0f, false, false, 0.865f, 0.024f)
                arcToRelative(10.7f, 10.7f, 0f, false, false, 4.702f, -1.582f)
                lineToRelative(1.993f, -1.272f)
                curveToRelative(4.547f, -2.904f, 10.25f, -4.505f, 16.057f, -4.505f)
                lineToRelative(1.767f, -0.003f)
                curveToRelative(5.995f, 0f, 11.846f, 1.697f, 16.475f, 4.777f)
                curveToRelative(1.535f, 1.022f, 3.408f, 1.603f, 5.418f, 1.681f)
                curveToRelative(1.107f, -0.079f, 2.924f, -0.633f, 4.427f, -1.599f)
                curveToRelative(5.043f, -3.242f, 10.772f, -4.857f, 16.61f, -4.857f)
                lineToRelative(1.763f, -0.002f)
                curveToRelative(5.966f, 0f, 11.794f, 1.68f, 16.409f, 4.731f)
                curveToRelative(1.622f, 1.072f, 3.485f, 1.648f, 5.481f, 1.727f)
                curveToRelative(1.121f, -0.079f, 2.949f, -0.637f, 4.457f, -1.614f)
                curveToRelative(4.962f, -3.212f, 10.714f, -4.843f, 16.584f, -4.843f)
                lineToRelative(1.764f, -0.001f)
                curveToRelative(5.936f, 0f, 11.738f, 1.664f, 16.339f, 4.686f)
                curveToRelative(1.714f, 1.124f, 3.565f, 1.693f, 5.545f, 1.772f)
                curveToRelative(1.137f, -0.08f, 2.977f, -0.644f, 4.491f, -1.631f)
                curveToRelative(4.876f, -3.179f, 10.654f, -4.827f, 16.557f, -4.827f)
                horizontalLineToRelative(1.765f)
                curveToRelative(5.902f, 0f, 11.679f, 1.647f, 16.267f, 4.639f)
                curveToRelative(1.802f, 1.175f, 3.643f, 1.739f, 5.61f, 1.819f)
                curveToRelative(1.151f, -0.079f, 3.002f, -0.649f, 4.524f, -1.647f)
                curveToRelative(4.793f, -3.147f, 10.595f, -4.811f, 16.529f, -4.811f)
                lineToRelative(1.764f, 0.001f)
                curveToRelative(5.871f, 0f, 11.624f, 1.632f, 16.199f, 4.594f)
                curveToRelative(1.893f, 1.225f, 3.721f, 1.783f, 5.671f, 1.863f)
                curveToRelative(1.167f, -0.08f, 3.03f, -0.655f, 4.558f, -1.664f)
                curveToRelative(4.711f, -3.114f, 10.538f, -4.794f, 16.504f, -4.794f)
                lineToRelative(1.764f, 0.002f)
                curveToRelative(5.837f, 0f, 11.565f, 1.615f, 16.127f, 4.549f)
                curveToRelative(1.984f, 1.274f, 3.802f, 1.828f, 5.737f, 1.908f)
                curveToRelative(1.182f, -0.079f, 3.054f, -0.66f, 4.585f, -1.68f)
                curveToRelative(4.633f, -3.083f, 10.484f, -4.78f, 16.479f, -4.78f)
                lineToRelative(1.767f, 0.003f)
                curveToRelative(5.805f, 0f, 11.508f, 1.6f, 16.06f, 4.506f)
                lineToRelative(1.993f, 1.273f)
                curveToRelative(1.601f, 1.022f, 3.573f, 1.563f, 5.7f, 1.563f)
                curveToRelative(0.503f, -0.054f, 1.186f, -0.209f, 1.9f, -0.453f)
                curveToRelative(0.481f, -0.164f, 0.908f, -0.414f, 1.295f, -0.699f)
                lineToRelative(7.589f, -5.59f)
                curveToRelative(0.392f, -0.289f, 0.816f, -0.546f, 1.268f, -0.77f)
                curveToRelative(1.883f, -1.02f, 5.773f, -3.127f, 10.706f, -3.127f)
                curveToRelative(3.479f, 0f, 6.705f, 1.031f, 9.328f, 2.982f)
                curveToRelative(6.303f, 4.687f, 5.364f, 11.357f, 3.713f, 14.817f)
                curveToRelative(-0.107f, 0.225f, -0.205f, 0.452f, -0.279f, 0.686f)
                lineToRelative(-0.928f, 2.919f)
                lineToRelative(-0.215f, 0.629f)
                curveToRelative(-1.563f, 4.57f, -2.727f, 7.976f, -3.365f, 10.527f)
                arcToRelative(418.33f, 418.33f, 0f, false, false, -4.622f, 20.589f)
                curveToRelative(-2.814f, 16.591f, -8.851f, 64.32f, -6.558f, 92.367f)
            }

            // Band around the sabzeh, both filled and stroked, and drawn last so it lies over the
            // sabzeh and its outlines. A miter limit of 4 lets sharp joins turn into bevels once
            // they would reach past 4 times the half stroke width.
            path(
                fill = SolidColor(Color(0xFFEB5757)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 8.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // From (55.54, 231.742), the band's left edge goes down to (52.5, 266.933). The
                // lower edge then sweeps right to about (410.5, 262.846), and the right edge
                // climbs to about y 187. The top edge comes back across, and the left edge
                // descends to the start, where close() seals the shape.
                moveTo(55.54f, 231.742f)
                curveToRelative(-0.614f, 22.258f, -3.04f, 35.191f, -3.04f, 35.191f)
                // Each reflective curve reuses the mirror of the previous control point, so the
                // band's edges stay smooth where its segments meet.
                reflectiveCurveToRelative(110.088f, 12.23f, 177.507f, 12.065f)
                curveToRelative(78.841f, -0.192f, 180.493f, -16.087f, 180.493f, -16.087f)
                reflectiveCurveToRelative(-0.032f, -7.756f, -2.026f, -34.411f)
                reflectiveCurveToRelative(-1.0f, -41.5f, -1.0f, -41.5f)
                reflectiveCurveToRelative(-107.443f, 12.066f, -177.467f, 13.071f)
                curveToRelative(-67.685f, 0.971f, -175.95f, -7.038f, -175.95f, -7.038f)
                reflectiveCurveToRelative(2.0f, 19.967f, 1.483f, 38.709f)
                close()
            }
        }.build().also { cachedSabzehIcon = it }
    }
