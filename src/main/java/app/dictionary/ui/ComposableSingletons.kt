/*
 * Holds composable lambdas as fields of one object, so each lambda instance is created once and
 * reused wherever it is referenced. Three of them draw a single icon through Material3 Icon. The
 * share one builds its vector only when PersonIcons.cachedIcon is still null, then stores it there
 * so later compositions reuse it. The last three draw PdpTopBar with fixed arguments and differ
 * only in the second and third Booleans and the first callback.
 */
package app.dictionary.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import icons2.HomeSupportIcon
import icons2.LongArrowBackIcon
import icons3.PersonIcons

/** Cached composable lambdas for the bar icons and the top bar previews. */
object ComposableSingletons {

    /**
     * No tint is passed, so Icon falls back to its default tint, taken from LocalContentColor of
     * the surrounding content.
     */
    val buttonPreview: @Composable () -> Unit = {
        Icon(LongArrowBackIcon.longArrowBackIcon, contentDescription = null)
    }

    /**
     * The tint is the theme's text colour, read from LocalOtgColors at composition time, so it
     * follows whatever colours the nearest provider supplies.
     */
    val tintedIconPreview: @Composable () -> Unit = {
        Icon(
            HomeSupportIcon.homeSupportIcon,
            contentDescription = null,
            tint = LocalOtgColors.current.text,
        )
    }

    /**
     * The cache is read on every composition. Only when it is null is the vector built and written
     * back, so later compositions skip the builder and reuse the stored ImageVector.
     */
    val shareIconPreview: @Composable () -> Unit = {
        // The share icon is built once and cached on PersonIcons.
        var shareIcon = PersonIcons.cachedIcon
        if (shareIcon == null) {
            // The icon is 24 by 24 dp and its viewport is 24 by 24 units, so at default size one
            // path unit maps to one dp. Setting autoMirror to false keeps it unflipped in
            // right-to-left layouts.
            shareIcon = ImageVector.Builder(
                name = "Share",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false,
            ).apply {
                // This is one filled path with no stroke, so the stroke settings have no visible
                // effect. The black fill is also not what appears on screen, because the Icon
                // below tints it with the theme text colour.
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // This is the first of four subpaths, each opened by moveTo and ended by
                    // close. All four are filled together in this one path with the NonZero rule.
                    moveTo(16.93f, 14.23f)
                    curveTo(15.95f, 14.23f, 15.03f, 14.61f, 14.34f, 15.31f)
                    curveTo(14.3f, 15.35f, 14.28f, 15.39f, 14.24f, 15.43f)
                    lineTo(9.85f, 12.74f)
                    curveTo(9.9f, 12.49f, 9.93f, 12.24f, 9.93f, 11.98f)
                    curveTo(9.93f, 11.72f, 9.9f, 11.47f, 9.85f, 11.22f)
                    lineTo(14.24f, 8.53f)
                    curveTo(14.24f, 8.53f, 14.3f, 8.61f, 14.34f, 8.65f)
                    curveTo(15.03f, 9.34f, 15.95f, 9.73f, 16.93f, 9.73f)
                    curveTo(17.91f, 9.73f, 18.84f, 9.34f, 19.52f, 8.65f)
                    curveTo(20.21f, 7.96f, 20.59f, 7.03f, 20.59f, 6.05f)
                    curveTo(20.59f, 5.07f, 20.21f, 4.15f, 19.52f, 3.45f)
                    curveTo(18.14f, 2.06f, 15.72f, 2.06f, 14.33f, 3.45f)
                    curveTo(13.64f, 4.14f, 13.26f, 5.07f, 13.26f, 6.05f)
                    curveTo(13.26f, 6.29f, 13.28f, 6.52f, 13.33f, 6.74f)
                    lineTo(8.91f, 9.44f)
                    curveTo(8.91f, 9.44f, 8.88f, 9.39f, 8.86f, 9.37f)
                    curveTo(8.52f, 9.03f, 8.12f, 8.76f, 7.67f, 8.57f)
                    curveTo(6.78f, 8.2f, 5.75f, 8.2f, 4.86f, 8.57f)
                    curveTo(4.41f, 8.76f, 4.01f, 9.02f, 3.67f, 9.37f)
                    curveTo(3.33f, 9.71f, 3.06f, 10.12f, 2.88f, 10.56f)
                    curveTo(2.69f, 11.01f, 2.6f, 11.48f, 2.6f, 11.97f)
                    curveTo(2.6f, 12.46f, 2.69f, 12.93f, 2.88f, 13.37f)
                    curveTo(3.07f, 13.82f, 3.33f, 14.22f, 3.67f, 14.56f)
                    curveTo(4.01f, 14.9f, 4.41f, 15.17f, 4.86f, 15.36f)
                    curveTo(5.31f, 15.55f, 5.78f, 15.64f, 6.26f, 15.64f)
                    curveTo(6.74f, 15.64f, 7.22f, 15.55f, 7.66f, 15.36f)
                    curveTo(8.11f, 15.17f, 8.51f, 14.9f, 8.85f, 14.56f)
                    curveTo(8.87f, 14.54f, 8.89f, 14.51f, 8.91f, 14.49f)
                    lineTo(13.33f, 17.19f)
                    curveTo(13.29f, 17.42f, 13.26f, 17.65f, 13.26f, 17.88f)
                    curveTo(13.26f, 18.86f, 13.64f, 19.78f, 14.33f, 20.48f)
                    curveTo(15.02f, 21.18f, 15.94f, 21.56f, 16.92f, 21.56f)
                    curveTo(17.9f, 21.56f, 18.82f, 21.18f, 19.51f, 20.48f)
                    curveTo(20.2f, 19.79f, 20.58f, 18.86f, 20.58f, 17.88f)
                    curveTo(20.58f, 16.9f, 20.2f, 15.98f, 19.51f, 15.28f)
                    curveTo(18.83f, 14.6f, 17.88f, 14.2f, 16.92f, 14.2f)
                    // The previous curve ends at (16.92, 14.2), just off the start point (16.93,
                    // 14.23). This line joins back to the start before close.
                    lineTo(16.93f, 14.23f)
                    close()
                    // This second subpath ends with a horizontalLineTo that moves only from x
                    // 15.76 to 15.75, so close adds almost no edge. The third and fourth subpaths
                    // end the same way.
                    moveTo(15.75f, 4.87f)
                    curveTo(16.06f, 4.55f, 16.48f, 4.38f, 16.93f, 4.38f)
                    curveTo(17.38f, 4.38f, 17.79f, 4.55f, 18.11f, 4.87f)
                    curveTo(18.42f, 5.18f, 18.6f, 5.61f, 18.6f, 6.06f)
                    curveTo(18.6f, 6.51f, 18.43f, 6.93f, 18.11f, 7.25f)
                    curveTo(17.48f, 7.88f, 16.38f, 7.88f, 15.76f, 7.25f)
                    curveTo(15.44f, 6.93f, 15.27f, 6.51f, 15.27f, 6.06f)
                    curveTo(15.27f, 5.61f, 15.45f, 5.19f, 15.76f, 4.87f)
                    horizontalLineTo(15.75f)
                    close()
                    moveTo(6.9f, 13.53f)
                    curveTo(6.5f, 13.7f, 6.03f, 13.7f, 5.63f, 13.53f)
                    curveTo(5.43f, 13.45f, 5.24f, 13.32f, 5.09f, 13.17f)
                    curveTo(4.93f, 13.01f, 4.81f, 12.83f, 4.73f, 12.63f)
                    curveTo(4.65f, 12.43f, 4.6f, 12.21f, 4.6f, 11.99f)
                    curveTo(4.6f, 11.77f, 4.64f, 11.55f, 4.73f, 11.35f)
                    curveTo(4.81f, 11.15f, 4.94f, 10.96f, 5.09f, 10.81f)
                    curveTo(5.25f, 10.65f, 5.43f, 10.53f, 5.63f, 10.45f)
                    curveTo(5.83f, 10.37f, 6.05f, 10.32f, 6.27f, 10.32f)
                    curveTo(6.49f, 10.32f, 6.7f, 10.36f, 6.91f, 10.45f)
                    curveTo(7.11f, 10.53f, 7.29f, 10.66f, 7.45f, 10.81f)
                    curveTo(7.61f, 10.97f, 7.73f, 11.15f, 7.81f, 11.35f)
                    curveTo(7.89f, 11.55f, 7.94f, 11.77f, 7.94f, 11.99f)
                    curveTo(7.94f, 12.21f, 7.9f, 12.43f, 7.81f, 12.63f)
                    curveTo(7.72f, 12.83f, 7.6f, 13.02f, 7.45f, 13.17f)
                    curveTo(7.3f, 13.33f, 7.11f, 13.45f, 6.91f, 13.53f)
                    horizontalLineTo(6.9f)
                    close()
                    moveTo(18.11f, 19.09f)
                    curveTo(17.48f, 19.72f, 16.38f, 19.72f, 15.76f, 19.09f)
                    curveTo(15.45f, 18.78f, 15.27f, 18.35f, 15.27f, 17.9f)
                    curveTo(15.27f, 17.45f, 15.44f, 17.03f, 15.76f, 16.71f)
                    curveTo(16.07f, 16.39f, 16.49f, 16.22f, 16.94f, 16.22f)
                    curveTo(17.39f, 16.22f, 17.81f, 16.4f, 18.12f, 16.71f)
                    curveTo(18.44f, 17.03f, 18.61f, 17.45f, 18.61f, 17.9f)
                    curveTo(18.61f, 18.35f, 18.43f, 18.77f, 18.12f, 19.09f)
                    horizontalLineTo(18.11f)
                    close()
                }
            }.build()
            // The cache is written only after build() returns, so it never holds a partly built
            // vector.
            PersonIcons.cachedIcon = shareIcon
        }
        Icon(
            shareIcon,
            contentDescription = null,
            tint = LocalOtgColors.current.text,
        )
    }

    /**
     * This one passes the shared EmptyLambda2 object as its first callback, where the two variants
     * below pass fresh empty lambdas. All three pass the same Long, and in all three the last four
     * callbacks are empty.
     */
    private val topBarPreview: @Composable () -> Unit = {
        PdpTopBar(1234567L, true, false, false, false, EmptyLambda2, {}, {}, {}, {})
    }

    private val topBarFlaggedPreview: @Composable () -> Unit = {
        PdpTopBar(1234567L, true, true, false, false, {}, {}, {}, {}, {})
    }

    private val topBarUncheckedPreview: @Composable () -> Unit = {
        PdpTopBar(1234567L, false, false, false, false, {}, {}, {}, {}, {})
    }

}
