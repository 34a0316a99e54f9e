/*
 * Brings the thumbnail strip and the selected comment in line with the pager's current page, after
 * clearing the loading flag.
 */
package gallery

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerState
import review.comment.Comment

suspend fun PageSyncEffect(
    toggleState: LazyListState,
    listState: PagerState,
    items: List<GalleryImage>,
    isLoading: MutableState<Boolean>,
    selectedImage: MutableState<Comment?>,
    showDetail: MutableState<Boolean>
) {

    isLoading.value = false

    // Makes the thumbnail before the current one the first in the strip: page 5 scrolls to item 4,
    // and page 0 stays at 0 rather than -1.
    val center = (listState.currentPage - 1).coerceAtLeast(0)
    toggleState.scrollToItem(center)

    val pageIndex = listState.currentPage
    val newItem = items.getOrNull(pageIndex)
    val newCommentImage = newItem as? GalleryImage.CommentGalleryImage
    val newComment = newCommentImage?.comment

    // A page past the end or a non-comment image gives null, which still counts as a change and
    // opens the detail when a comment was selected.
    if (selectedImage.value != newComment) {
        selectedImage.value = newComment
        showDetail.value = true
    }
}
