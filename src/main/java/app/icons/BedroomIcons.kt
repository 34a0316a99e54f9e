/*
 * Builds a 24 by 24 vector icon from two black-filled paths and keeps the result in a private
 * field, so the geometry is assembled only on the first read. Callers read the bedroom property.
 * It returns the stored ImageVector when present, and otherwise runs the builder, stores the
 * result and returns it. The first path holds three closed subpaths in the lower part of the
 * viewport. The second holds one closed outline in the upper part.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object BedroomIcons {
    /**
     * Null until bedroom is first read. After that it holds the built vector and nothing here
     * resets it.
     */
    private var cachedBedroom: ImageVector? = null

    val bedroom: ImageVector
        get() {
            // The early return stops later reads from rebuilding the paths. The non-null assertion
            // holds because the field was just checked.
            if (cachedBedroom != null) return cachedBedroom!!
            // The viewport and the default size are both 24, so one path unit equals one dp. At a
            // density of 2.0, the x coordinate 17 lands 34 pixels from the left edge.
            cachedBedroom = ImageVector.Builder(
                name = "Bedroom",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // The fill is solid black. Every edge of this shape comes from the path commands
                // that follow.
                path(
                    fill = SolidColor(Color.Black),
                    strokeLineWidth = 1.0f,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1.0f
                ) {
                    // The outer outline starts at (17, 14.35) and runs left to x 12. Two cubic
                    // curves then round the corner into the vertical edge at x 11.5.
                    moveTo(17f, 14.3501f)
                    horizontalLineTo(12f)
                    curveTo(11.8674f, 14.3501f, 11.7402f, 14.4028f, 11.6464f, 14.4965f)
                    curveTo(11.5527f, 14.5903f, 11.5f, 14.7175f, 11.5f, 14.8501f)
                    verticalLineTo(17.9201f)
                    horizontalLineTo(10.32f)
                    // From (10.32, 17.92), these curves sweep up through (8.44, 14.36) and back
                    // down to (6.56, 17.90), following the round subpath that starts at (7.59,
                    // 15.73).
                    curveTo(10.5803f, 17.544f, 10.7199f, 17.0975f, 10.72f, 16.6401f)
                    curveTo(10.7228f, 16.3359f, 10.6651f, 16.0343f, 10.55f, 15.7527f)
                    curveTo(10.435f, 15.4711f, 10.265f, 15.2153f, 10.05f, 15.0001f)
                    curveTo(9.6141f, 14.5902f, 9.0383f, 14.3619f, 8.44f, 14.3619f)
                    curveTo(7.8417f, 14.3619f, 7.2659f, 14.5902f, 6.83f, 15.0001f)
                    curveTo(6.6174f, 15.2129f, 6.4488f, 15.4655f, 6.3338f, 15.7434f)
                    curveTo(6.2189f, 16.0214f, 6.1598f, 16.3193f, 6.16f, 16.6201f)
                    curveTo(6.1589f, 17.0777f, 6.2985f, 17.5246f, 6.56f, 17.9001f)
                    horizontalLineTo(5.47f)
                    curveTo(5.3382f, 17.9027f, 5.2125f, 17.9562f, 5.1193f, 18.0494f)
                    curveTo(5.0261f, 18.1426f, 4.9726f, 18.2683f, 4.97f, 18.4001f)
                    verticalLineTo(20.8001f)
                    // Each pair of cubic curves makes a half-round of radius 0.5. Here it goes
                    // from (4.97, 20.80) down through (5.47, 21.30) and back up to (5.97, 20.80).
                    curveTo(4.97f, 20.9327f, 5.0227f, 21.0599f, 5.1164f, 21.1537f)
                    curveTo(5.2102f, 21.2474f, 5.3374f, 21.3001f, 5.47f, 21.3001f)
                    curveTo(5.6026f, 21.3001f, 5.7298f, 21.2474f, 5.8236f, 21.1537f)
                    curveTo(5.9173f, 21.0599f, 5.97f, 20.9327f, 5.97f, 20.8001f)
                    verticalLineTo(18.9201f)
                    // Runs across at y 18.92 to x 18, forming the bottom edge between the two
                    // lower legs.
                    horizontalLineTo(18f)
                    verticalLineTo(20.8001f)
                    curveTo(18f, 20.9327f, 18.0527f, 21.0599f, 18.1464f, 21.1537f)
                    curveTo(18.2402f, 21.2474f, 18.3674f, 21.3001f, 18.5f, 21.3001f)
                    curveTo(18.6326f, 21.3001f, 18.7598f, 21.2474f, 18.8536f, 21.1537f)
                    curveTo(18.9473f, 21.0599f, 19f, 20.9327f, 19f, 20.8001f)
                    // Two vertical segments in the same direction act as one edge, from y 20.80 up
                    // to 16.42.
                    verticalLineTo(18.4201f)
                    verticalLineTo(16.4201f)
                    curveTo(18.9967f, 15.8897f, 18.7889f, 15.3811f, 18.42f, 15.0001f)
                    curveTo(18.0472f, 14.6098f, 17.539f, 14.3772f, 17f, 14.3501f)
                    close()
                    // Second closed subpath: a loop of curves around about (8.49, 16.64), spanning
                    // x 7.21 to 9.77, a width of about 2.56.
                    moveTo(7.59f, 15.7301f)
                    curveTo(7.7075f, 15.6105f, 7.8475f, 15.5153f, 8.002f, 15.4501f)
                    curveTo(8.1565f, 15.3849f, 8.3223f, 15.3509f, 8.49f, 15.3501f)
                    curveTo(8.8315f, 15.3523f, 9.1583f, 15.4888f, 9.4f, 15.7301f)
                    curveTo(9.519f, 15.8496f, 9.613f, 15.9916f, 9.6765f, 16.1479f)
                    curveTo(9.7401f, 16.3041f, 9.7718f, 16.4714f, 9.77f, 16.6401f)
                    curveTo(9.77f, 16.8926f, 9.6952f, 17.1395f, 9.5552f, 17.3497f)
                    curveTo(9.4152f, 17.5598f, 9.2161f, 17.7239f, 8.9831f, 17.8212f)
                    curveTo(8.75f, 17.9184f, 8.4934f, 17.9446f, 8.2455f, 17.8964f)
                    curveTo(7.9977f, 17.8481f, 7.7696f, 17.7277f, 7.59f, 17.5501f)
                    curveTo(7.3487f, 17.3084f, 7.2122f, 16.9816f, 7.21f, 16.6401f)
                    curveTo(7.2012f, 16.474f, 7.2258f, 16.3079f, 7.2825f, 16.1516f)
                    curveTo(7.3392f, 15.9952f, 7.4268f, 15.8519f, 7.54f, 15.7301f)
                    // A short horizontal step covers the 0.05 gap between the curve's end at x
                    // 7.54 and the start at x 7.59 before close().
                    horizontalLineTo(7.59f)
                    close()
                    // Third closed subpath: a shape spanning x 12.5 to 18 and y 15.35 to 17.92,
                    // rounded at its upper right.
                    moveTo(12.59f, 15.3501f)
                    horizontalLineTo(17f)
                    curveTo(17.2732f, 15.3727f, 17.5279f, 15.4975f, 17.7132f, 15.6995f)
                    curveTo(17.8985f, 15.9015f, 18.0009f, 16.1659f, 18f, 16.4401f)
                    verticalLineTo(17.9201f)
                    horizontalLineTo(12.5f)
                    lineTo(12.59f, 15.3501f)
                    close()
                }
                // Second path, with the same fill settings, painted after the first.
                path(
                    fill = SolidColor(Color.Black),
                    strokeLineWidth = 1.0f,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1.0f
                ) {
                    // Starts on the right at (21.18, 8.49) and climbs to the peak near (12, 2.72),
                    // where two curves round the top between x 11.06 and 12.94.
                    moveTo(21.18f, 8.4901f)
                    lineTo(12.94f, 3.0001f)
                    curveTo(12.66f, 2.8188f, 12.3335f, 2.7224f, 12f, 2.7224f)
                    curveTo(11.6664f, 2.7224f, 11.34f, 2.8188f, 11.06f, 3.0001f)
                    // Runs down the left side to (2.82, 8.51). The next curves round the left tip
                    // and come back inward near y 9.34.
                    lineTo(2.82f, 8.5101f)
                    curveTo(2.7097f, 8.5852f, 2.6333f, 8.7006f, 2.6071f, 8.8315f)
                    curveTo(2.5809f, 8.9624f, 2.6071f, 9.0983f, 2.68f, 9.2101f)
                    curveTo(2.7276f, 9.2774f, 2.7904f, 9.3325f, 2.8635f, 9.3707f)
                    curveTo(2.9365f, 9.409f, 3.0176f, 9.4293f, 3.1f, 9.4301f)
                    curveTo(3.2003f, 9.4295f, 3.2981f, 9.398f, 3.38f, 9.3401f)
                    // The inner left side drops along x 5 from y 8.26 to 12.47, is capped with a
                    // round end of radius 0.5, and then rises along x 6.
                    lineTo(5f, 8.2601f)
                    verticalLineTo(12.4701f)
                    curveTo(5f, 12.6027f, 5.0527f, 12.7299f, 5.1464f, 12.8236f)
                    curveTo(5.2402f, 12.9174f, 5.3674f, 12.9701f, 5.5f, 12.9701f)
                    curveTo(5.6326f, 12.9701f, 5.7598f, 12.9174f, 5.8535f, 12.8236f)
                    curveTo(5.9473f, 12.7299f, 6f, 12.6027f, 6f, 12.4701f)
                    verticalLineTo(7.5901f)
                    // The inner edge climbs to a rounded inner peak near (12.03, 3.70) and comes
                    // down to x 18, mirroring the left side.
                    lineTo(11.65f, 3.8201f)
                    curveTo(11.7612f, 3.7417f, 11.8939f, 3.6997f, 12.03f, 3.6997f)
                    curveTo(12.166f, 3.6997f, 12.2988f, 3.7417f, 12.41f, 3.8201f)
                    lineTo(18f, 7.5901f)
                    verticalLineTo(12.4701f)
                    curveTo(18f, 12.6027f, 18.0527f, 12.7299f, 18.1464f, 12.8236f)
                    curveTo(18.2402f, 12.9174f, 18.3674f, 12.9701f, 18.5f, 12.9701f)
                    curveTo(18.6326f, 12.9701f, 18.7598f, 12.9174f, 18.8535f, 12.8236f)
                    curveTo(18.9473f, 12.7299f, 19f, 12.6027f, 19f, 12.4701f)
                    verticalLineTo(8.2601f)
                    lineTo(20.59f, 9.3201f)
                    // These curves round the right tip near (21.0, 9.0) before heading back toward
                    // the start.
                    curveTo(20.6445f, 9.3568f, 20.7057f, 9.3825f, 20.7701f, 9.3956f)
                    curveTo(20.8345f, 9.4087f, 20.9009f, 9.409f, 20.9655f, 9.3965f)
                    curveTo(21.03f, 9.384f, 21.0914f, 9.3588f, 21.1463f, 9.3226f)
                    curveTo(21.2011f, 9.2863f, 21.2482f, 9.2396f, 21.285f, 9.1851f)
                    curveTo(21.3218f, 9.1306f, 21.3474f, 9.0694f, 21.3606f, 9.0049f)
                    curveTo(21.3737f, 8.9405f, 21.374f, 8.8742f, 21.3614f, 8.8096f)
                    curveTo(21.3489f, 8.7451f, 21.3238f, 8.6836f, 21.2875f, 8.6288f)
                    curveTo(21.2512f, 8.574f, 21.2045f, 8.5268f, 21.15f, 8.4901f)
                    // Covers the 0.03 gap from x 21.15 back to the starting x of 21.18 before
                    // closing.
                    horizontalLineTo(21.18f)
                    close()
                }
            }.build()
            // The field is non-null here because it was assigned just above.
            return cachedBedroom!!
        }
}
