package gallery

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import H.b_2

/**
 * Passes every argument through to showThumbnailRow in the same order and adds nothing.
 */
@Composable
fun ThumbnailStripContent(
    items: List<GalleryImage>,
    selectedIndex: Int,
    backgroundColor: Long,
    listState: b_2,
    toggleState: LazyListState,
    onSelected: (Int) -> Unit,
    modifier: Modifier
) = showThumbnailRow(items, selectedIndex, backgroundColor, listState, toggleState, onSelected, modifier)
