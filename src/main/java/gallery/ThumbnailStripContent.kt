/*
 * Composable that forwards all of its arguments unchanged to showThumbnailRow.
 */
package gallery

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.Color

/**
 * Arguments go by position, so this order must match showThumbnailRow's items, currentPage,
 * highlightColor, pagerState, state, onClick, modifier.
 */
@Composable
fun ThumbnailStripContent(
    items: List<GalleryImage>,
    selectedIndex: Int,
    backgroundColor: Color,
    listState: PagerState,
    toggleState: LazyListState,
    onSelected: (Int) -> Unit,
    modifier: Modifier
) = showThumbnailRow(items, selectedIndex, backgroundColor, listState, toggleState, onSelected, modifier)
