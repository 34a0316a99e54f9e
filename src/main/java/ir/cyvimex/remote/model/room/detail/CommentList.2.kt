package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonClass
import ir.cyvimex.remote.model.comment.CommentDto

/**
 * Response wrapper for a comment list. A missing or null "value" field leaves value null.
 */
class CommentList {
    @JsonClass(generateAdapter = true)
    data class Response(
        val value: List<CommentDto>? = null
    )
}
