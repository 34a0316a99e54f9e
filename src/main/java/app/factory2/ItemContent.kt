/*
 * Draws one row of the preview list, choosing what to draw by the kind of RoomItem at index: a
 * room image, a guest comment, an empty placeholder or the guest section header. Taps on room
 * images and on comment media both end in onRoomClick, with the title as the first argument. Any
 * other item draws nothing.
 */
package app.factory2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import icons2.UserIcon
import app.ui2.ClickableModifier
import app.ui2.GlideImage
import app.theme.LocalOtgColors
import app.theme.LocalTypography

@Composable
fun LazyItemScope.ItemContent(
    items: List<RoomItem>,
    onRoomClick: (electricityId: String, title: String) -> Unit,
    title: String,
    index: Int,
) {
    // index comes from the lazy list, whose count is items.size, so it always falls within items.
    val item = items[index]
    if (item is RoomItem.RoomImage) {
        val imageModifier = Modifier
            .fillMaxWidth(1.0F)
            .wrapContentHeight()
            .heightIn(300.dp, 350.dp)
        val onImageClick = RoomClickAction(
            onRoomClick,
            title,
            item,
        )
        // The click handler comes after the size modifiers, so the tap area matches the sized
        // image.
        GlideImage(item.url, imageModifier.ClickableModifier(onImageClick), contentScale = ContentScale.Crop)
    } else if (item is RoomItem.GuestItem) {
        CommentItem(
            comment = item.comment,
            // Title first and the media's url second, as a room image's click passes them.
            onClick = { media -> onRoomClick(title, media.mediaLargeImage.orEmpty()) },
        )
    } else if (item == RoomItem.Placeholder) {
        Spacer(Modifier.height(0.dp))
    } else if (item == RoomItem.Separator) {
        val spacing = 6.dp
        Row(Modifier.padding(spacing), verticalAlignment = Alignment.CenterVertically) {
            val iconModifier = Modifier
                .padding(spacing)
                .size(28.dp)
            val icon = UserIcon.getUserIcon()
            // A null content description makes accessibility services skip the icon.
            Icon(icon, null, iconModifier, LocalOtgColors.current.textPrimary)
            // Header label shown above the guest comments
            val header = stringResource(2131888407)
            val headerStyle = LocalTypography.current.headerSm
            Text(header, color = LocalOtgColors.current.textPrimary, style = headerStyle)
        }
    }
}
