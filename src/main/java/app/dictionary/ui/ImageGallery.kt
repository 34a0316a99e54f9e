/*
 * Lays out a 300dp image carousel with tag chips overlaid at the top start and, when a non-empty
 * tour link is given, a virtual-tour button at the bottom start, followed by 24dp of space.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R
import review.comment.RoomMedia
import app.model.pdp.ImageTag
import app.ui2.VirtualTourButton
import kotlinx.collections.immutable.toImmutableList

@Composable
fun imageGallery(images:List<RoomMedia>,imageTags:List<ImageTag>,virtualTourUrl: String?, onVirtualTourClick: (String) -> Unit,onClick:(RoomMedia)->Unit){

    Box(modifier = Modifier.fillMaxWidth()) {
        // Both lists are copied into immutable lists on every recomposition before being handed to
        // the carousel and the tag list.
        ImageCarousel( modifier = Modifier.height(300.dp), images = images.toImmutableList(), onClick = onClick)
        TagList(modifier = Modifier.padding(start = 6.dp).align(Alignment.TopStart), tags = imageTags.toImmutableList())

        // A null or empty URL hides the button, and a click passes the captured URL back to the
        // caller.
        virtualTourUrl?.let { virtualTourUrl ->
            if (virtualTourUrl.isNotEmpty()) {
                VirtualTourButton(
                    Modifier.padding(8.dp).align(Alignment.BottomStart),
                    stringResource(R.string.virtual_tour),
                    onClick = { onVirtualTourClick(virtualTourUrl) }
                )
            }
        }
    }

    Spacer(modifier = Modifier.height(24.dp))
}
