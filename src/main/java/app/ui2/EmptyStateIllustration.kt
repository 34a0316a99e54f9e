/*
 * Builds a 168 by 168 vector illustration the first time getFlowEmptyState is read, then keeps it
 * in cachedIllustration so every later read returns that same ImageVector without rebuilding it.
 * The getter adds twelve path layers in draw order: a filled background disc first, then eleven
 * stroked outlines painted over it. Each stroked layer has width 4 and round caps, and its fill
 * color has zero alpha, so only its outline shows. The viewport size equals the default dp size,
 * so at default size one path unit is one dp.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Vector illustration for the Flow empty state.
 */
internal object EmptyStateIllustration {

    /**
     * Null until the first read of getFlowEmptyState. After that it holds the built vector, which
     * the getter returns on every later read.
     */
    private var cachedIllustration: ImageVector? = null

    /**
     * This is a property getter, not a function. Each read checks the cache first and builds the
     * paths only when the cache is empty.
     */
    val getFlowEmptyState: ImageVector
        get() {
            // Copying into a local lets the null check smart-cast it to a non-null ImageVector,
            // which a mutable property does not allow.
            val cached = cachedIllustration
            if (cached != null) return cached

            // These values serve as both the default dp size and the viewport, so path coordinates
            // map one to one onto dp. Changing the viewport without the coordinates would rescale
            // or crop every path.
            val width = 168f
            val height = 168f
            val builder = ImageVector.Builder(
                name = "FlowEmptyState",
                defaultWidth = width.dp,
                defaultHeight = height.dp,
                viewportWidth = width,
                viewportHeight = height,
            )
            // Inside with(builder), path(...) is called as an extension on this builder. Layers
            // are painted in the order they are added, so the background disc must stay first to
            // sit behind the outlines.
            with(builder) {
                // Background circle
                path(
                    fill = SolidColor(Color(0xFFF4F4F8)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // Two half arcs trace a full disc. Starting at (84.001, 84) and moving left
                    // 83.2 gives (0.801, 84). The first arc sweeps 166.4 right to (167.201, 84)
                    // and the second sweeps back, giving radius 83.2 around the viewport middle.
                    moveTo(84.001f, 84f)
                    moveToRelative(-83.2f, 0f)
                    arcToRelative(83.2f, 83.2f, 0f, true, true, 166.4f, 0f)
                    arcToRelative(83.2f, 83.2f, 0f, true, true, -166.4f, 0f)
                }

                // Face
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFF8D8D96)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 4f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // A single straight stroke from (71.2, 84.64) up to (100, 74.4). With round
                    // caps each end reaches 2 units past these points.
                    moveTo(71.2f, 84.64f)
                    lineTo(100f, 74.4f)
                }

                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFF8D8D96)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 4f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // Two cubics form a downward half circle of radius 6.4 centered at (71.2,
                    // 55.2). The control offset 3.534 is 6.4 times about 0.552, the usual factor
                    // for approximating a quarter circle with a cubic.
                    moveTo(64.8f, 55.2f)
                    curveTo(64.8f, 58.734f, 67.666f, 61.6f, 71.2f, 61.6f)
                    curveTo(74.734f, 61.6f, 77.6f, 58.734f, 77.6f, 55.2f)
                }

                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFF8D8D96)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 4f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // The same half circle as the previous layer, shifted 25.6 to the right so it
                    // is centered at (96.8, 55.2).
                    moveTo(90.4f, 55.2f)
                    curveTo(90.4f, 58.734f, 93.266f, 61.6f, 96.8f, 61.6f)
                    curveTo(100.334f, 61.6f, 103.2f, 58.734f, 103.2f, 55.2f)
                }

                // Cross
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFFD6D6DE)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 4f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // A 45-degree stroke across the square from (135.2, 135.2) to (148, 148). With
                    // the next layer's opposite diagonal it forms an X crossing at (141.6, 141.6).
                    moveTo(135.2f, 135.2f)
                    lineTo(148f, 148f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFFD6D6DE)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 4f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // The opposite diagonal of the same square, from the top-right corner to the
                    // bottom-left corner.
                    moveTo(148f, 135.2f)
                    lineTo(135.2f, 148f)
                }

                // Triangle
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFFD6D6DE)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 4f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // Straight edges joined by short curves soften each corner of the outline. The
                    // last curve already ends at the start point, so close() adds no visible
                    // segment.
                    moveTo(36.636f, 160.798f)
                    horizontalLineTo(16.164f)
                    curveTo(14.055f, 160.798f, 12.852f, 158.171f, 14.116f, 156.331f)
                    lineTo(24.352f, 141.436f)
                    curveTo(25.376f, 139.948f, 27.424f, 139.948f, 28.448f, 141.436f)
                    lineTo(38.684f, 156.331f)
                    curveTo(39.948f, 158.171f, 38.745f, 160.798f, 36.636f, 160.798f)
                    close()
                }

                // Small circles
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFFD6D6DE)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 4f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // Four quarter-circle cubics make a circle of radius 9.6 centered at (154.4,
                    // 13.6). The control offset 5.302 is 9.6 times about 0.552.
                    moveTo(154.4f, 23.2f)
                    curveTo(159.702f, 23.2f, 164f, 18.902f, 164f, 13.6f)
                    curveTo(164f, 8.298f, 159.702f, 4f, 154.4f, 4f)
                    curveTo(149.098f, 4f, 144.8f, 8.298f, 144.8f, 13.6f)
                    curveTo(144.8f, 18.902f, 149.098f, 23.2f, 154.4f, 23.2f)
                    close()
                }

                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFFD6D6DE)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 4f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // The same construction at half size: radius 4.8, centered at (8.8, 37.6),
                    // control offset 2.651.
                    moveTo(8.8f, 42.4f)
                    curveTo(11.451f, 42.4f, 13.6f, 40.251f, 13.6f, 37.6f)
                    curveTo(13.6f, 34.949f, 11.451f, 32.8f, 8.8f, 32.8f)
                    curveTo(6.149f, 32.8f, 4f, 34.949f, 4f, 37.6f)
                    curveTo(4f, 40.251f, 6.149f, 42.4f, 8.8f, 42.4f)
                    close()
                }

                // Pin outline
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFFF03E58)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 4f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // An open path. It starts near (81.6, 13.6), runs down the left side to the
                    // tip near (84, 157.6), then climbs the right side. It stops at (130.044,
                    // 44.747) without close(), leaving a gap between there and the start.
                    moveTo(81.588f, 13.6f)
                    horizontalLineTo(81.584f)
                    curveTo(54.978f, 14.873f, 33.58f, 38.585f, 32.826f, 67.48f)
                    curveTo(32.492f, 78.621f, 35.308f, 89.623f, 40.94f, 99.191f)
                    // The first control point equals the segment's start, so the curve bends only
                    // toward its end near the tip. The next four short curves round that tip.
                    curveTo(54.13f, 121.6f, 83.255f, 157.191f, 83.255f, 157.191f)
                    curveTo(83.255f, 157.191f, 83.451f, 157.419f, 83.582f, 157.49f)
                    curveTo(83.714f, 157.561f, 83.86f, 157.6f, 84.009f, 157.6f)
                    curveTo(84.158f, 157.6f, 84.304f, 157.561f, 84.436f, 157.49f)
                    curveTo(84.567f, 157.419f, 84.677f, 157.316f, 84.763f, 157.191f)
                    curveTo(84.763f, 157.191f, 115.2f, 121.6f, 127.085f, 99.191f)
                    curveTo(132.546f, 90.146f, 135.362f, 79.713f, 135.199f, 69.105f)
                    curveTo(135.199f, 60.368f, 133.345f, 52.102f, 130.044f, 44.747f)
                }

                // Pin inner ring
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFFF03E58)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 4f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // An open ring. It goes from the top at (84.003, 28) around the left to the
                    // bottom at y 108, then up the right side. It stops at (119.443, 52.562)
                    // without close(), so its upper right stays open like the outer outline. Its
                    // 76.8 width and 80 height make it slightly taller than wide.
                    moveTo(84.003f, 28f)
                    curveTo(62.784f, 28f, 45.603f, 45.895f, 45.603f, 68f)
                    curveTo(45.603f, 90.105f, 62.784f, 108f, 84.003f, 108f)
                    horizontalLineTo(84.007f)
                    curveTo(105.226f, 108f, 122.403f, 90.105f, 122.403f, 68f)
                    curveTo(122.403f, 62.527f, 121.35f, 57.311f, 119.443f, 52.562f)
                }

                // Drop
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFF8D8D96)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 4f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // A closed teardrop. Its rounded base spans x 96.801 to 116.001 with the
                    // lowest point at (106.401, 42.4), and its two upper curves meet at the tip
                    // (106.401, 13.6).
                    moveTo(116.001f, 33.673f)
                    curveTo(116.001f, 38.493f, 111.703f, 42.4f, 106.401f, 42.4f)
                    curveTo(101.099f, 42.4f, 96.801f, 38.493f, 96.801f, 33.673f)
                    curveTo(96.801f, 28.853f, 101.601f, 21.6f, 106.401f, 13.6f)
                    curveTo(111.201f, 21.6f, 116.001f, 28.853f, 116.001f, 33.673f)
                    close()
                }
            }
            // The built vector is stored before it is returned, so the next read takes the early
            // return instead of building again.
            return builder.build().also {
                cachedIllustration = it
            }
        }
}
