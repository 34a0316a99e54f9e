/*
 * Immutable state with defaults: an empty detail result, null comment and media lists, and room id
 * -1.
 */
package app.factory2

import app.common.result.Result2
import app.model.pdp.RoomDetail
import review.comment.Comment as Comment2
import review.comment.RoomMedia

data class RoomDetailV2State(
    val roomDetail: Result2<RoomDetail> = Result2.Empty,
    val commentImages: List<Comment2>? = null,
    val images: List<RoomMedia>? = null,
    val roomId: Long = -1L
)
