/*
 * Composable that draws the thumbnail row on a translucent black band and lets a tap on a
 * thumbnail animate the pager to that page. The highlighted thumbnail follows the pager's current
 * page, and taps run on the supplied coroutine scope because paging suspends.
 */
package gallery

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun AnimatedVisibilityScope.AnimatedThumbnailStrip(
    listState: PagerState,
    items: List<GalleryImage>,
    backgroundColor: Color,
    toggleState: LazyListState,
    scope: CoroutineScope
) {
    // Padding comes before the background, so the 16 dp above and below stay uncoloured and only
    // the inner area is filled with 85% opaque black.
    val modifier = Modifier
        .padding(vertical = 16.dp)
        .background(
            Color.Black.copy(alpha = 0.85f),
            RectangleShape
        )
    // Reading currentPage here makes this recompose when the pager changes page; the click handler
    // is remembered against scope and listState, so it is rebuilt only when one of them changes.
    showThumbnailRow(
        items = items,
        currentPage = listState.currentPage,
        highlightColor = backgroundColor,
        pagerState = listState,
        state = toggleState,
        onClick = remember<(Int) -> Unit>(scope, listState) {
            { index -> scope.launch { ScrollToItemEffect(listState, index) } }
        },
        modifier = modifier
    )
}
