/*
 * Wraps a response whose value key holds a list of CommentDto, which is null when the key is
 * absent.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.cyvimex.remote.model.comment.CommentDto

class CommentList {

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value")
        val value: List<CommentDto>? = null,
    )
}
