/*
 * Shows a video section header through DetailHeader, passing the play callback on, only when a
 * section is supplied.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.media.VideoMedia
import app.model.pdp.PdpSection

@Composable
fun VideoSection(
    modifier: Modifier,
    video: PdpSection?,
    onPlayVideoClick: (VideoMedia) -> Unit,
) {

    // A null section emits nothing at all, not even the trailing spacer, so it takes no space.
    if ( video != null) {
        val detailModifier = modifier.padding(horizontal = 6.dp)
            .fillMaxWidth(1.0f)
        DetailHeader(
            modifier = detailModifier,
            detail = video,
            onPlayVideoClick = onPlayVideoClick,
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
