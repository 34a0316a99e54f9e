/*
 * Lays out the content for a PermissionRationaleDialog: a top bar with a close action, a
 * hand-built vector illustration, a message and two side-by-side buttons. Each click handler
 * invokes one of the dialog's optional lambdas, params or callback, and then calls dismiss, so the
 * screen closes even when that lambda is null. The illustration is built with ImageVector.Builder
 * the first time this line runs and is stored in the file-level variable, and later compositions
 * reuse it. Text and button content come from SplashComposables, and the message's style and
 * colour come from the theme's composition locals.
 */
package app.splash.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalOtgColors
import app.theme.LocalTypography as LocalOtgTypography
import app.theme.OtgNormalButton
import app.theme.OtgNormalOutlinedButton
import app.ui2.OtgBottomAppBar
import app.ui2.TopBarWithActions
import startup.PermissionRationaleDialog

// Built once and shared across compositions.
private var cachedNotificationIcon: ImageVector? = null

/**
 * The dialog is touched only inside click handlers, so composing this screen calls nothing on it;
 * composition reads only the icon cache, string resources and theme locals.
 */
@Composable
fun SplashScreenContent(screen: PermissionRationaleDialog) {
    // These arguments match Column's defaults: children stack from the top and sit at the start
    // edge unless a child aligns itself, as the illustration does.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // The close action runs params before dismiss; when params is null the safe call skips it
        // and only dismiss runs.
        TopBarWithActions(
            title = SplashComposables.TitleLambda,
            actions = {
                IconButton(
                    onClick = { screen.params?.invoke(); screen.dismiss() },
                    content = SplashComposables.LogoLambda
                )
            },
        )
        Spacer(Modifier.height(24.dp))
        // When the cache is non-null the Elvis operator skips the whole builder. The builder uses
        // only constants, so every build gives the same vector. The viewport of 120 matches the
        // default size of 120 dp, so one viewport unit is one dp and the coordinates below are dp
        // offsets from the top-left corner.
        val notificationIcon = cachedNotificationIcon ?: ImageVector.Builder(
                name = "Notification",
                defaultWidth = 120.dp,
                defaultHeight = 120.dp,
                viewportWidth = 120.0f,
                viewportHeight = 120.0f
            ).apply {
                // Filled disc with no stroke. Tracing it: the centre is (60, 60), the relative
                // move goes to (8, 60), and the two arcs of radius 52 reach (112, 60) and then
                // return, giving a circle of diameter 104 centred in the 120-unit box.
                path(
                    fill = SolidColor(Color(0xFFF4F4F8)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                ) {
                    moveTo(60.0f, 60.0f)
                    moveToRelative(-52.0f, 0.0f)
                    // Two half-circle arcs are needed because an SVG-style arc whose end point
                    // equals its start point is skipped, so a single arc cannot draw the full
                    // circle.
                    arcToRelative(52.0f, 52.0f, 0.0f, true, true, 104.0f, 0.0f)
                    arcToRelative(52.0f, 52.0f, 0.0f, true, true, -104.0f, 0.0f)
                }
                // Open stroked outline: it starts at (53.437, 35) and ends at (92, 58.6) without
                // close(), leaving a gap at the upper right where the red marker shape drawn later
                // sits (x 65.75 to 92, y 23 to 60.2). The fill colour has zero alpha, so only the
                // 4-unit stroke shows.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF64646E)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 4.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(53.437f, 35.0f)
                    horizontalLineTo(45.067f)
                    // Each corner is eased by a pair of cubic curves rather than a single arc, for
                    // example from (45.067, 35) round to (28, 51.496).
                    curveTo(39.094f, 35.0f, 36.107f, 35.0f, 33.824f, 36.124f)
                    curveTo(31.818f, 37.112f, 30.185f, 38.69f, 29.163f, 40.63f)
                    curveTo(28.0f, 42.836f, 28.0f, 45.722f, 28.0f, 51.496f)
                    verticalLineTo(69.366f)
                    curveTo(28.0f, 72.562f, 28.0f, 74.16f, 28.363f, 75.47f)
                    curveTo(29.35f, 79.028f, 32.224f, 81.806f, 35.906f, 82.76f)
                    curveTo(37.262f, 83.112f, 38.915f, 83.112f, 42.222f, 83.112f)
                    // From the bottom edge at y 83.112, the outline drops at x 42.222 to a rounded
                    // point near (44, 95). It then climbs back to the edge at x 65.985, forming a
                    // tab below the main shape.
                    verticalLineTo(91.138f)
                    curveTo(42.222f, 92.97f, 42.222f, 93.884f, 42.61f, 94.354f)
                    curveTo(42.948f, 94.762f, 43.459f, 95.002f, 44.0f, 95.0f)
                    curveTo(44.622f, 95.0f, 45.363f, 94.428f, 46.842f, 93.284f)
                    lineTo(55.324f, 86.726f)
                    curveTo(57.057f, 85.386f, 57.923f, 84.716f, 58.887f, 84.24f)
                    curveTo(59.743f, 83.818f, 60.653f, 83.508f, 61.595f, 83.322f)
                    curveTo(62.655f, 83.112f, 63.765f, 83.112f, 65.985f, 83.112f)
                    horizontalLineTo(74.933f)
                    curveTo(80.906f, 83.112f, 83.893f, 83.112f, 86.176f, 81.988f)
                    curveTo(88.182f, 81.0f, 89.815f, 79.422f, 90.837f, 77.482f)
                    curveTo(92.0f, 75.276f, 92.0f, 72.39f, 92.0f, 66.616f)
                    verticalLineTo(58.6f)
                }
                // This line and the two that follow share one style and all end at x 40.8. Their
                // lengths are 62.134 − 40.8 = 21.334, 72.8 − 40.8 = 32 and 49.334 − 40.8 = 8.534.
                // They are drawn right to left, which makes no visible difference with round caps.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF64646E)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 4.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(62.134f, 59.0f)
                    horizontalLineTo(40.8f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF64646E)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 4.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(72.8f, 69.588f)
                    horizontalLineTo(40.8f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF64646E)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 4.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(49.334f, 48.412f)
                    horizontalLineTo(40.8f)
                }
                // Unlike the grey strokes, both red paths use butt caps and miter joins. Because
                // they are closed, the cap setting has no visible effect.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFFF03E58)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 4.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(78.254f, 23.016f)
                    curveTo(71.431f, 23.324f, 65.946f, 29.064f, 65.751f, 36.06f)
                    curveTo(65.665f, 38.756f, 66.387f, 41.42f, 67.831f, 43.736f)
                    // The outline runs straight down to (78.681, 60.1), and four tiny curves turn
                    // it across a tip only about 0.385 units wide before it climbs back from
                    // (79.066, 60.1).
                    lineTo(78.681f, 60.1f)
                    curveTo(78.701f, 60.13f, 78.73f, 60.156f, 78.765f, 60.172f)
                    curveTo(78.798f, 60.19f, 78.837f, 60.198f, 78.873f, 60.198f)
                    curveTo(78.91f, 60.198f, 78.949f, 60.188f, 78.982f, 60.172f)
                    curveTo(79.015f, 60.154f, 79.044f, 60.13f, 79.066f, 60.1f)
                    lineTo(89.918f, 43.736f)
                    curveTo(91.319f, 41.546f, 92.039f, 39.02f, 91.998f, 36.452f)
                    curveTo(91.998f, 28.8f, 85.778f, 22.642f, 78.252f, 23.016f)
                    // The last curve ends at x 78.252, so this step moves it to the start point's
                    // x of 78.254 before close() joins the ends.
                    horizontalLineTo(78.254f)
                    close()
                }
                // Closed loop built from four cubics, centred at (78.864, 36.024). Its half-width
                // is 84.518 − 78.864 ≈ 5.65 and its half-height is 41.635 − 36.024 ≈ 5.61, so it
                // sits inside the red shape above.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFFF03E58)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 4.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(78.864f, 41.635f)
                    curveTo(75.741f, 41.635f, 73.211f, 39.124f, 73.211f, 36.024f)
                    curveTo(73.211f, 32.923f, 75.741f, 30.412f, 78.864f, 30.412f)
                    curveTo(81.988f, 30.412f, 84.518f, 32.923f, 84.518f, 36.024f)
                    curveTo(84.518f, 39.124f, 81.99f, 41.635f, 78.864f, 41.635f)
                    close()
                }
                // This path and the next are the two diagonals of the 12-unit square from (76, 96)
                // to (88, 108). Together they cross as an X, drawn with the thinner 2.4-unit
                // stroke.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFFD6D6DE)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2.4f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(76.0f, 96.0f)
                    lineTo(88.0f, 108.0f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFFD6D6DE)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2.4f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(88.0f, 96.0f)
                    lineTo(76.0f, 108.0f)
                }
                // Closed outline with a flat base at y 24 running from x 21.402 to 32.598. Its
                // sides meet near (27, 12), and each corner is rounded by a short curve.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFFD6D6DE)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2.4f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(32.598f, 24.0f)
                    horizontalLineTo(21.402f)
                    curveTo(20.249f, 24.0f, 19.591f, 22.461f, 20.282f, 21.382f)
                    lineTo(25.88f, 12.654f)
                    curveTo(26.44f, 11.782f, 27.56f, 11.782f, 28.12f, 12.654f)
                    lineTo(33.718f, 21.382f)
                    curveTo(34.409f, 22.461f, 33.751f, 24.0f, 32.598f, 24.0f)
                    close()
                }
                // Circle of radius 6 centred at (20, 90), made from four cubics. Each control
                // point is offset 3.314 from the end point, and 3.314 / 6 ≈ 0.5523 is the usual
                // ratio for approximating a quarter circle with a cubic.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFFD6D6DE)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2.4f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(20.0f, 96.0f)
                    curveTo(23.314f, 96.0f, 26.0f, 93.314f, 26.0f, 90.0f)
                    curveTo(26.0f, 86.686f, 23.314f, 84.0f, 20.0f, 84.0f)
                    curveTo(16.686f, 84.0f, 14.0f, 86.686f, 14.0f, 90.0f)
                    curveTo(14.0f, 93.314f, 16.686f, 96.0f, 20.0f, 96.0f)
                    close()
                }
                // Same construction with radius 4 centred at (68, 10). Here the offset is 2.209,
                // and 2.209 / 4 ≈ 0.5523.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFFD6D6DE)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2.4f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(68.0f, 14.0f)
                    curveTo(70.209f, 14.0f, 72.0f, 12.209f, 72.0f, 10.0f)
                    curveTo(72.0f, 7.791f, 70.209f, 6.0f, 68.0f, 6.0f)
                    curveTo(65.791f, 6.0f, 64.0f, 7.791f, 64.0f, 10.0f)
                    curveTo(64.0f, 12.209f, 65.791f, 14.0f, 68.0f, 14.0f)
                    close()
                }
                // Single 12-unit horizontal dash at y 48. With only one segment, the miter join
                // has no effect.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFFD6D6DE)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2.4f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(100.0f, 48.0f)
                    horizontalLineTo(112.0f)
                }
            }.build().also { cachedNotificationIcon = it }
        // Color.Unspecified turns off Icon's tint, so the vector's own colours are drawn instead
        // of being flattened to the content colour. The 8 dp end padding counts toward the
        // measured width, so centring places the drawn icon 4 dp left of the column's centre.
        Icon(
            imageVector = notificationIcon,
            contentDescription = null,
            modifier = Modifier.padding(end =8.dp).align(Alignment.CenterHorizontally),
            tint = Color.Unspecified,
        )
        Spacer(Modifier.height(16.dp))
        // The 16 dp horizontal padding keeps the message off the column's edges.
        Text(
            text = stringResource(R.string.msg_grant_notification_permission),
            modifier = Modifier.padding(horizontal = 16.dp),style = LocalOtgTypography.current.buttonSm, color = LocalOtgColors.current.textPrimary)
        Spacer(Modifier.height(24.dp))
        // Both buttons use weight 1 with fill, so they split the row's width equally after the 8
        // dp spacer is taken out.
        OtgBottomAppBar(
            content = {
                OtgNormalButton(
                    onClick = { screen.callback?.invoke(); screen.dismiss() },
                    modifier = Modifier.weight(1f, true),
                    content = SplashComposables.NormalButtonLambda
                )
                Spacer(Modifier.width(8.dp))
                OtgNormalOutlinedButton(
                    onClick = { screen.params?.invoke(); screen.dismiss() },
                    modifier = Modifier.weight(1f, true),
                    content = SplashComposables.OutlinedButtonLambda
                )
            }
        )
    }
}
