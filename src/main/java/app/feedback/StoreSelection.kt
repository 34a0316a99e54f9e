/*
 * Renders a tappable list of stores, each with its own vector icon. StoreSelector stacks a
 * description text and three StoreRow entries, each wired to report one FeedbackStore value
 * through the caller's callback. StoreRow lays out an icon, a title and a trailing arrow in a
 * full-width row. The three private icon properties build their ImageVector on first read and
 * store it in a cache variable from the icons package, so later reads return the stored instance
 * while it stays set.
 */
package app.feedback

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import icons.cachedBazaarIcon
import icons.cachedGooglePlayIcon
import icons.cachedMyketIcon
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import ir.cyvimex.app.R

/**
 * Lists the three stores as tappable rows. Tapping a row passes that row's FeedbackStore to
 * onStoreSelected, and this composable keeps no state of its own.
 */
@Composable
fun StoreSelector(
    onStoreSelected: (FeedbackStore) -> Unit
) {
    // Only vertical padding is applied at the column level and horizontal insets come from each
    // child, so rows can stretch their click ripple across the full width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 14.dp),
        verticalArrangement = Arrangement.Top
    ) {

        // The 24.dp horizontal padding matches StoreRow's, which keeps the description's left edge
        // in line with the row icons.
        Text(
            text = stringResource(R.string.feedback_dialog_select_store_description),
            style = LocalAppTypography.current.bodyMd,
            color = LocalAppColors.current.textPrimary,
            modifier = Modifier
                .padding(
                    horizontal = 24.dp,
                    vertical = 4.dp
                )
        )

        // Rows appear in a fixed order: Bazaar, Myket, then Play. Each lambda captures a constant
        // enum value, so a given row always reports the same FeedbackStore.
        StoreRow(
            title = stringResource(R.string.feedback_dialog_store_bazaar),
            icon = BazaarIcon,
            onClick = { onStoreSelected(FeedbackStore.Bazaar) }
        )

        StoreRow(
            title = stringResource(R.string.feedback_dialog_store_myket),
            icon = MyketIcon,
            onClick = { onStoreSelected(FeedbackStore.Myket) }
        )

        StoreRow(
            title = stringResource(R.string.feedback_dialog_store_google_play),
            icon = GooglePlayIcon,
            onClick = { onStoreSelected(FeedbackStore.Play) }
        )

    }
}


/**
 * One full-width row with a fixed-size icon, a flexible title and a trailing arrow. It holds no
 * state and forwards taps straight to onClick.
 */
@Composable
fun StoreRow(
    title: String,
    icon: ImageVector,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the touch target and ripple cover the whole padded area
    // (16.dp vertical, 24.dp horizontal), not just the content. Swapping the two modifiers would
    // shrink the tappable region to the inner content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn in a 24.dp box with the default Fit scaling, so each vector keeps its
        // aspect ratio. A 40 by 40 viewport scales by 0.6 to fill the box. The 466 by 511.98 Play
        // viewport scales by 24/511.98 ≈ 0.047, giving about 21.8 by 24 dp, centred. A null
        // description leaves the image out of accessibility, and the title text carries the label.
        Image(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f) gives the title all the width left after the icon, spacer and arrow. This
        // pins the arrow to the row's end whatever the title length, and long titles wrap rather
        // than push the arrow out.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = LocalAppTypography.current.bodyMd,
            color = LocalAppColors.current.textSecondary
        )

        // The auto-mirrored arrow flips in right-to-left layouts, so it points toward the trailing
        // edge either way.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = LocalAppColors.current.iconTint
        )

    }
}

// Store icons are built on first use and then kept in their caches.
private val BazaarIcon: ImageVector
    get() {
        // Returning early on a non-null cache skips the builder. On first read the cache is null,
        // so the vector is built, and also stores it before it is returned. Both paths therefore
        // hand back the same object once the cache is set.
        cachedBazaarIcon?.let { return it }
        return ImageVector.Builder(
            name = "Name=bazar, type=icon, white=false",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            group {
                // The gradient runs vertically from y 0 to 38.724, the path's top and bottom, with
                // colour stops at 0, 0.54 and 1 of that span. Start and end share an x value, so
                // colour changes only with height.
                path(
                    fill = Brush.linearGradient(
                        0f to Color(0xFF9BDD00),
                        0.54f to Color(0xFF5DC11D),
                        1f to Color(0xFF029F63),
                        start = Offset(20.296f, 0f),
                        end = Offset(20.296f, 38.724f)
                    )
                ) {
                    // Every command here uses absolute viewport coordinates, so editing one point
                    // does not shift the others, unlike the relative commands in the Play icon.
                    moveTo(21.214f, 0f)
                    curveTo(22.972f, 0.43f, 24.353f, 1.41f, 25.357f, 2.939f)
                    curveTo(25.818f, 3.645f, 26.162f, 4.253f, 26.389f, 4.761f)
                    curveTo(26.911f, 5.921f, 27.65f, 7.706f, 28.607f, 10.115f)
                    lineTo(24.884f, 10.039f)
                    curveTo(24.448f, 8.889f, 23.999f, 7.766f, 23.538f, 6.671f)
                    curveTo(23.127f, 5.697f, 22.581f, 4.848f, 21.901f, 4.125f)
                    curveTo(21.275f, 3.46f, 20.547f, 3.233f, 19.718f, 3.444f)
                    curveTo(18.985f, 3.629f, 18.122f, 4.6f, 17.785f, 5.198f)
                    curveTo(17.026f, 6.544f, 16.332f, 8.165f, 15.702f, 10.062f)
                    lineTo(24.884f, 10.039f)
                    lineTo(28.607f, 10.115f)
                    curveTo(29.667f, 10.34f, 30.974f, 10.546f, 32.529f, 10.734f)
                    curveTo(34.233f, 10.939f, 35.944f, 11.398f, 37.663f, 12.11f)
                    curveTo(37.904f, 12.21f, 38.275f, 12.455f, 38.778f, 12.846f)
                    verticalLineTo(13.829f)
                    lineTo(38.144f, 18.194f)
                    curveTo(37.772f, 21.163f, 37.126f, 24.072f, 36.205f, 26.922f)
                    lineTo(34.565f, 30.65f)
                    curveTo(31.628f, 35.333f, 27.411f, 38.024f, 21.915f, 38.724f)
                    horizontalLineTo(18.694f)
                    curveTo(13.187f, 38.014f, 8.971f, 35.326f, 6.047f, 30.659f)
                    lineTo(4.466f, 27.151f)
                    curveTo(3.535f, 24.336f, 2.879f, 21.452f, 2.498f, 18.497f)
                    curveTo(2.241f, 16.856f, 2.017f, 15.212f, 1.826f, 13.565f)
                    curveTo(1.765f, 13.039f, 1.928f, 12.669f, 2.313f, 12.456f)
                    curveTo(3.128f, 12.01f, 3.918f, 11.673f, 4.862f, 11.441f)
                    curveTo(7.24f, 10.86f, 9.621f, 10.415f, 12.005f, 10.106f)
                    curveTo(12.69f, 8.293f, 13.355f, 6.641f, 14.0f, 5.148f)
                    curveTo(14.658f, 3.627f, 15.5f, 2.39f, 16.526f, 1.437f)
                    curveTo(17.254f, 0.761f, 18.206f, 0.282f, 19.384f, 0f)
                    horizontalLineTo(21.214f)
                    close()
                }
            }
        }.build().also { cachedBazaarIcon = it }
    }

private val MyketIcon: ImageVector
    get() {
        // Same lookup-then-build pattern as BazaarIcon, but it writes to its own cache variable so
        // the icons never overwrite each other.
        cachedMyketIcon?.let { return it }
        return ImageVector.Builder(
            name = "Name=myket, type=icon, white=false",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            group {
                // With EvenOdd fill, any area enclosed by an even number of subpaths stays empty.
                // The later subpaths that lie inside the first one are therefore cut out of it
                // rather than painted over it. Switching to NonZero could fill them, depending on
                // winding direction.
                path(
                    fill = SolidColor(Color(0xFF0091EA)),
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The first subpath runs four curves from (40,20) through (20,40), (0,20) and
                    // (20,0), tracing an outer disc that spans the whole viewport.
                    moveTo(40f, 20f)
                    curveTo(40f, 31.046f, 31.046f, 40f, 20f, 40f)
                    curveTo(8.954f, 40f, 0f, 31.046f, 0f, 20f)
                    curveTo(0f, 8.954f, 8.954f, 0f, 20f, 0f)
                    curveTo(31.046f, 0f, 40f, 8.954f, 40f, 20f)
                    close()
                    // Each following moveTo starts a new subpath, and the close() at its end
                    // returns to that start point before the next one begins.
                    moveTo(25.166f, 10.839f)
                    curveTo(28.992f, 10.839f, 32.101f, 13.845f, 32.271f, 17.632f)
                    curveTo(32.271f, 17.684f, 32.271f, 17.723f, 32.349f, 17.814f)
                    verticalLineTo(25.751f)
                    curveTo(32.349f, 26.714f, 31.568f, 27.508f, 30.592f, 27.508f)
                    horizontalLineTo(30.553f)
                    curveTo(29.59f, 27.508f, 28.796f, 26.727f, 28.796f, 25.751f)
                    verticalLineTo(17.97f)
                    horizontalLineTo(28.783f)
                    curveTo(28.783f, 16.018f, 27.196f, 14.431f, 25.244f, 14.431f)
                    curveTo(23.292f, 14.431f, 21.718f, 15.992f, 21.705f, 17.944f)
                    verticalLineTo(24.515f)
                    curveTo(21.705f, 25.504f, 20.911f, 26.298f, 19.922f, 26.298f)
                    horizontalLineTo(19.883f)
                    curveTo(18.894f, 26.298f, 18.1f, 25.504f, 18.1f, 24.515f)
                    verticalLineTo(17.957f)
                    horizontalLineTo(18.087f)
                    curveTo(18.087f, 16.005f, 16.5f, 14.418f, 14.548f, 14.418f)
                    curveTo(12.596f, 14.418f, 11.008f, 16.005f, 11.008f, 17.957f)
                    horizontalLineTo(10.995f)
                    verticalLineTo(25.725f)
                    curveTo(10.995f, 26.714f, 10.202f, 27.508f, 9.213f, 27.508f)
                    horizontalLineTo(9.174f)
                    curveTo(8.185f, 27.508f, 7.391f, 26.714f, 7.391f, 25.725f)
                    verticalLineTo(17.697f)
                    curveTo(7.391f, 17.606f, 7.391f, 17.502f, 7.404f, 17.424f)
                    curveTo(7.677f, 13.728f, 10.748f, 10.839f, 14.496f, 10.839f)
                    curveTo(16.617f, 10.839f, 18.53f, 11.776f, 19.831f, 13.247f)
                    curveTo(21.132f, 11.776f, 23.045f, 10.839f, 25.166f, 10.839f)
                    close()
                    moveTo(25.205f, 28.328f)
                    curveTo(25.205f, 28.328f, 25.465f, 28.068f, 25.543f, 28.198f)
                    curveTo(25.647f, 28.354f, 25.504f, 28.601f, 25.491f, 28.601f)
                    curveTo(24.229f, 30.423f, 22.303f, 31.243f, 20.052f, 31.243f)
                    curveTo(17.801f, 31.243f, 15.875f, 30.423f, 14.613f, 28.601f)
                    curveTo(14.613f, 28.601f, 14.457f, 28.354f, 14.561f, 28.198f)
                    curveTo(14.639f, 28.055f, 14.899f, 28.328f, 14.899f, 28.328f)
                    curveTo(15.901f, 29.395f, 17.931f, 30.085f, 20.052f, 30.085f)
                    curveTo(22.173f, 30.085f, 24.216f, 29.395f, 25.205f, 28.328f)
                    close()
                }
            }
        }.build().also { cachedMyketIcon = it }
    }

private val GooglePlayIcon: ImageVector
    get() {
        cachedGooglePlayIcon?.let { return it }
        // The Play icon's default size equals its viewport, 466 by 511.98 dp. It only renders
        // small here because StoreRow forces 24.dp; used without a size modifier, it would take
        // that full intrinsic size.
        return ImageVector.Builder(
            name = "Google-play-store-icon",
            defaultWidth = 466.dp,
            defaultHeight = 511.98.dp,
            viewportWidth = 466f,
            viewportHeight = 511.98f
        ).apply {
            // Four paths with no enclosing group, each filled with one solid colour. Later paths
            // draw on top of earlier ones wherever they overlap.
            path(fill = SolidColor(Color(0xFFEA4335))) {
                // Only moveTo is absolute and the remaining commands are relative to the current
                // point, so changing the start point moves the whole outline.
                moveTo(199.9f, 237.8f)
                lineToRelative(-198.5f, 232.37f)
                curveToRelative(7.22f, 24.57f, 30.16f, 41.81f, 55.8f, 41.81f)
                curveToRelative(11.16f, 0f, 20.93f, -2.79f, 29.3f, -8.37f)
                // A zero-length relative segment draws nothing visible and leaves the current
                // point unchanged. The same holds for the zero segment and zero curve in the next
                // two paths.
                lineToRelative(0f, 0f)
                lineToRelative(244.16f, -139.46f)
                lineToRelative(-130.76f, -126.35f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFBBC04))) {
                moveTo(433.91f, 205.1f)
                lineToRelative(0f, 0f)
                lineToRelative(-104.65f, -60f)
                lineToRelative(-111.61f, 110.22f)
                lineToRelative(113.01f, 108.83f)
                lineToRelative(104.64f, -58.6f)
                curveToRelative(18.14f, -9.77f, 30.7f, -29.3f, 30.7f, -50.23f)
                curveToRelative(-1.4f, -20.93f, -13.95f, -40.46f, -32.09f, -50.22f)
                close()
            }
            path(fill = SolidColor(Color(0xFF34A853))) {
                moveTo(199.42f, 273.45f)
                lineToRelative(129.85f, -128.35f)
                lineToRelative(-241.37f, -136.73f)
                curveToRelative(-8.37f, -5.58f, -19.54f, -8.37f, -30.7f, -8.37f)
                curveToRelative(-26.5f, 0f, -50.22f, 18.14f, -55.8f, 41.86f)
                curveToRelative(0f, 0f, 0f, 0f, 0f, 0f)
                lineToRelative(198.02f, 231.59f)
                close()
            }
            path(fill = SolidColor(Color(0xFF4285F4))) {
                // This outline starts at x 1.39, and its first relative curve ends at x 0, so the
                // shape touches the viewport's left edge.
                moveTo(1.39f, 41.86f)
                curveToRelative(-1.39f, 4.18f, -1.39f, 9.77f, -1.39f, 15.34f)
                lineToRelative(0f, 397.64f)
                curveToRelative(0f, 5.57f, 0f, 9.76f, 1.4f, 15.34f)
                lineToRelative(216.27f, -214.86f)
                lineToRelative(-216.28f, -213.46f)
                close()
            }
        }.build().also { cachedGooglePlayIcon = it }
    }
