package gallery

import H.b_2
import androidx.compose.runtime.MutableState
import model.Comment

suspend fun ThumbnailSyncEffect(
    items: List<GalleryImage>,
    listState: b_2,
    selectedImageState: MutableState<Comment?>
) {
    val selected = items.getOrNull(listState.j())

    if (selected is GalleryImage.CommentGalleryImage) {

        if (selectedImageState.value == null || selectedImageState.value?.commentId != selected.comment.commentId) {
            selectedImageState.value = selected.comment

        }

    } else {
        // A non-comment item or an out-of-range index clears the selection.
        selectedImageState.value = null
    }
}
