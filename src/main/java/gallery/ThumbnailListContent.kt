package gallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import H.b_2

/**
 * Forwards to showToggles unchanged, with the caller's modifier applied as given.
 */
@Composable
fun ThumbnailListContent(
    listState: b_2,
    items: List<GalleryImage>,
    modifier: Modifier
) = showToggles(listState, items, modifier)
