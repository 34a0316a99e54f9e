/*
 * Fills a lazy list with one keyed entry per gallery image, in list order, plus one divider placed
 * before the image at the divider position. Room and comment images render alike through
 * showThumbnail and differ only in their key prefix.
 */
package gallery

import androidx.compose.foundation.lazy.LazyListScope

class ThumbnailRowContent(
    private val items: List<GalleryImage>,
    private val dividerIndex: Int?,
    private val selectedId: Int,
    private val backgroundColor: Long,
    private val onClick: (Int) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        items.forEachIndexed { index, item ->

            if (dividerIndex != null && index == dividerIndex) {
                scope.item(key = "divider", content = GalleryScreenSingletons.itemContent)
            }

            when (item) {

                is GalleryImage.RoomGalleryImage -> {
                    // The prefix stops a room image and a comment image with the same pagerIndex
                    // from sharing a key. Selection and clicks use pagerIndex, not the position in
                    // this list, so selectedId must be a pager page.
                    scope.item(key = "room_${item.pagerIndex}") {
                        showThumbnail(
                            url = item.url,
                            isSelected = item.pagerIndex == selectedId,
                            backgroundColor = backgroundColor,
                            onClick = { onClick(item.pagerIndex) }
                        )
                    }
                }

                is GalleryImage.CommentGalleryImage -> {
                    scope.item(key = "comment_${item.pagerIndex}") {
                        showThumbnail(
                            url = item.url,
                            isSelected = item.pagerIndex == selectedId,
                            backgroundColor = backgroundColor,
                            onClick = { onClick(item.pagerIndex) }
                        )
                    }
                }
            }
        }
    }
}
