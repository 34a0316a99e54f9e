/*
 * Composable that passes the pager state, items and caller's modifier straight to showToggles.
 */
package gallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.pager.PagerState

@Composable
fun ThumbnailListContent(
    listState: PagerState,
    items: List<GalleryImage>,
    modifier: Modifier
) = showToggles(listState, items, modifier)
