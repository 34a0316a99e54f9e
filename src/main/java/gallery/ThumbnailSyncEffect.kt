/*
 * Sets the selected comment from the pager's current page, or clears it when that page holds no
 * comment or lies past the end.
 */
package gallery

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import review.comment.Comment

suspend fun ThumbnailSyncEffect(
    items: List<GalleryImage>,
    listState: PagerState,
    selectedImageState: MutableState<Comment?>
) {
    val selected = items.getOrNull(listState.currentPage)

    if (selected is GalleryImage.CommentGalleryImage) {

        // Comments are compared by commentId, so a different object with the same id leaves the
        // held one in place.
        if (selectedImageState.value == null || selectedImageState.value?.commentId != selected.comment.commentId) {
            selectedImageState.value = selected.comment

        }

    } else {
        selectedImageState.value = null
    }
}
