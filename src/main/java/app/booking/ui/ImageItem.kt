/*
 * Draws one upload thumbnail as layers stacked in a Box: the cropped image, a delete button in the
 * top-end corner, an optional digit-formatted label at bottom-end, a caller-supplied content slot
 * at bottom-start and, for local items, a too-small warning overlay and an upload progress bar.
 * Later children draw above earlier ones, so the overlay covers the delete button and label. The
 * composable deletes nothing itself; every tap path hands the item back through deleteImage.
 */
package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.format.formatDigits
import app.upload.model.UploadItem
import app.ui2.GlideImage
import androidx.compose.foundation.clickable
import app.theme.LocalOtgColors
import app.theme.ThemeDefaults
import icons2.TrashIcon

/**
 * A null label hides the badge; content goes in the bottom-start corner, and its size and look are
 * left to the caller.
 */
@Composable
fun ImageItem(modifier: Modifier, image: UploadItem, label: String? = null, deleteImage: (UploadItem) -> Unit, content: @Composable () -> Unit) {
    // Clipping the outer Box to 6 dp corners keeps every layer, including the full-size overlay,
    // inside one rounded outline; the image clips again with the same shape.
    Box(modifier = modifier.clip(RoundedCornerShape(6.dp))) {
        // A local item loads from its uri and a backend item from its url; this when has no else
        // branch, so any other UploadItem subtype would stop it compiling.
        GlideImage(
            model = when (image) {
                is UploadItem.LocalItem -> image.uri
                is UploadItem.BackendItem -> image.url
            },
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop,
            contentDescription = null,
        )
        // Modifier order sets the layout: the first 6 dp padding sits outside the white
        // background, size fixes the white square at 36 dp, and the inner padding leaves 36 - 16 =
        // 20 by 36 - 12 = 24 dp for the glyph, which is also the area clickable covers.
        Icon(
            TrashIcon,
            null,
            Modifier
                .padding(6.dp)
                .background(Color.White, RoundedCornerShape(6.dp))
                .size(36.dp)
                .padding(horizontal = 8.dp, vertical = 6.dp)
                .align(Alignment.TopEnd)
                .clickable { deleteImage(image) },
            LocalOtgColors.current.primary,
        )
        // The badge sits 8 dp in from the bottom-end corner, with 4 dp of accent background around
        // the formatted text.
        if (label != null) {
            Text(
                formatDigits(label),
                Modifier
                    .padding(8.dp)
                    .background(LocalOtgColors.current.accent, RoundedCornerShape(4.dp))
                    .padding(4.dp)
                    .align(Alignment.BottomEnd),
                LocalOtgColors.current.onPrimary,
            )
        }
        // The slot gets its own Box so it can be aligned bottom-start without the caller needing a
        // BoxScope receiver.
        Box(modifier = Modifier.align(Alignment.BottomStart)) {
            content()
        }
        // Backend items skip both the warning and the progress bar; hasRightSize and uploading are
        // read through the smart cast to LocalItem.
        if (image is UploadItem.LocalItem) {
            // The overlay fills and captures taps on the whole thumbnail, so tapping anywhere on a
            // too-small image passes it to deleteImage.
            if (!image.hasRightSize) {
                // Dimmed overlay warning that the picked image is too small
                Box(
                    modifier = Modifier
                        .background(Color.Red.copy(alpha = 0.2f), RoundedCornerShape(6.dp))
                        .align(Alignment.Center)
                        .fillMaxSize()
                        .clickable { deleteImage(image) }
                ) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .background(LocalOtgColors.current.accent, RoundedCornerShape(6.dp))
                            .padding(6.dp)
                    ) {
                        Icon(TrashIcon, null, Modifier.size(18.dp), LocalOtgColors.current.onPrimary)
                        Spacer(Modifier.width(2.dp))
                        Text(
                            "عکس خیلی کوچک است",
                            color = LocalOtgColors.current.onPrimary,
                            style = ThemeDefaults.LocalTypography.current.captionMd,
                        )
                    }
                }
            }
            // Because it is drawn after the overlay, the progress bar stays visible on a too-small
            // image that is still uploading.
            if (image.uploading) {
                LinearProgressIndicator(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .heightIn(min = 2.dp)
                        .clip(RoundedCornerShape(2.dp)),
                    color = LocalOtgColors.current.primary,
                )
            }
        }
    }
}
