/*
 * Jumps the pager to a start page, without animation, only when that page is above zero and there
 * are items to show.
 */
package gallery

import androidx.compose.foundation.pager.PagerState

suspend fun InitialScrollEffect(
    index: Int,
    items: List<GalleryImage>,
    listState: PagerState
) {

    if (index > 0 && items.isNotEmpty()) {

        listState.scrollToPage(index)

    }
}
