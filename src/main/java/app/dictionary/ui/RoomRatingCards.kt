/*
 * Builds the host row of a room page. showRoomRatingCard reads the section's host profile and
 * passes its name, description and picture to showHostProfileCard. It then places showStarRating
 * beside the card with the room's rating values. The profile card takes a weight of 1, so it fills
 * whatever width the rating leaves at the end of the row. A tap anywhere on the card runs the
 * caller's onHostProfileClick.
 */
package app.dictionary.ui

import app.common.text.toPersianDigits
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList
import app.model.pdp.PdpSection
import app.theme.LocalTypography
import app.ui2.GlideImage

/**
 * Clickable host row: round avatar next to the host's name and comment.
 */
@Composable
fun showHostProfileCard(
    modifier: Modifier = Modifier,
    name: String,
    comment: String,
    imageUrl: String,
    onHostProfileClick: () -> Unit
) {
    // The fixed 52 dp height matches the avatar, and the whole row, image included, is the click
    // target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .clickable { onHostProfileClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clipping after sizing crops the 52 dp square image to a circle.
        GlideImage(imageUrl, Modifier.size(52.dp).clip(CircleShape))
        Spacer(Modifier.width(8.dp))
        // fillMaxHeight gives the column the full 52 dp, so SpaceAround has height to share out
        // around the two texts.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceAround
        ) {
            Text(text = name, style = LocalTypography.current.headerXs)
            // Digits in the comment are converted to Persian digits before display, while the name
            // is shown unchanged.
            Text(
                text = comment.toPersianDigits(),
                style = LocalTypography.current.bodySm
            )
        }
    }
}

/**
 * Host profile row next to the room's star rating.
 */
@Composable
fun showRoomRatingCard(
    modifier: Modifier,
    hostData: PdpSection,
    roomRating: kotlinx.collections.immutable.ImmutableList<Float>,
    onHostProfileClick: () -> Unit
) {
    Row(modifier = modifier.padding(horizontal = 8.dp)) {
        // A null profile yields empty name, comment and image strings, so the card still renders.
        val host = hostData.profile
        showHostProfileCard(
            Modifier.weight(1f),
            host?.name ?: "",
            host?.description ?: "",
            host?.profileImage ?: "",
            onHostProfileClick
        )
        showStarRating(null, roomRating.toImmutableList())
    }
}
