/*
 * Renders one media entry of a lazy list. Only image-type entries draw a Glide image, made
 * clickable through a remembered ItemClickAction that passes the entry to onImageClick. Other
 * types draw nothing.
 */
package app.reply

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.ContentScale
import app.ui2.GlideImage
import app.ui2.clickableModifier
import review.comment.RoomMedia

class ImageItemContent(
    val onImageClick: ((RoomMedia) -> Unit)?,
    val items: List<RoomMedia>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, position: Int) {
        // position must be inside items, or the lookup throws.
        val item = items[position]
        if (item.type == RoomMedia.Type.Image) {
            val modifier = g_2.i(g_2.t(0.0f, 53, 1), 0.0f, 40, 1)
            // Keyed on both callback and item, so the action is rebuilt only when either changes.
            val onClick = remember(onImageClick, item) { ItemClickAction(onImageClick, item) }
            GlideImage(
                item.url,
                modifier.clickableModifier(onClick),
                contentScale = ContentScale.Fit
            )
        }
    }
}
