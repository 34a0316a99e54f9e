/*
 * Shows a location section with a title and caption, then either a live map or a static image,
 * followed by a divider. The showMap flag picks the branch. In both branches a click reports the
 * location's latitude and longitude through onMapClicked. The image branch also draws the circle
 * overlay from DrawCacheBlock.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.geo.Coordinates
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import app.ui2.ClickableModifier
import app.ui2.GlideImage
import app.location.MapComponent
import app.util2.rememberMapState

@Composable
fun LocationPicker(
    modifier: Modifier,
    location: Coordinates,
    showMap: Boolean,
    imageUrl: String,
    mapTitle: String,
    onMapClicked: (Double?, Double?) -> Unit
) {

    // The caller's modifier is stretched to full width. Inner elements get their own fresh
    // modifiers.
    Column(
        modifier = modifier.fillMaxWidth()
    )  {
        Spacer(Modifier.height(24.dp))
        // Title and caption text come from string resources by id and are styled from the theme's
        // composition locals.
        Text(
            stringResource(2131887733),
            color = LocalOtgColors.current.primary,
            style = LocalTypography.current.bodyNr
        )
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(2131887734),
            modifier = Modifier.padding(horizontal = 6.dp),
            color = LocalOtgColors.current.textSecondary,
            style = LocalTypography.current.captionSm
        )
        Spacer(Modifier.height(8.dp))
        if (showMap) {
            // Map state is requested only when the map branch is composed.
            val mapState = rememberMapState()
            // Aspect ratio 1.3333334 is 4:3, so a 300dp-wide map is 225dp tall. The image branch
            // uses the same ratio and clipping, so both sizes match.
            MapComponent(
                Modifier.padding(horizontal = 6.dp).clip(LocalOtgShapes.current.medium).fillMaxWidth().aspectRatio(1.3333334f),
                Coordinates(location.latitude, location.longitude),
                mapState,
                false,
                // Centred on the room's point (this MapComponent centres only when asked).
                true,
                mapTitle,
                false
            ) {
                // Passes the original location's coordinates, not the map's current camera
                // position.
                onMapClicked(location.latitude, location.longitude)
            }
        } else {
            // Crop fills the 4:3 box without distortion. One drawable resource shows while loading
            // and another if loading fails.
            GlideImage(
                imageUrl,
                Modifier.padding(horizontal = 6.dp).clip(LocalOtgShapes.current.medium).fillMaxWidth().aspectRatio(1.3333334f)
                    .ClickableModifier { onMapClicked(location.latitude, location.longitude) }
                    .drawWithCache(DrawCacheBlock),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(2131165600),
                error = painterResource(2131165599)
            )
        }

        Spacer(Modifier.height(24.dp))
        Divider()
    }
}
