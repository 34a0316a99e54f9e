/*
 * Serialized body holding status strings and skip and top counts; each is nullable but has no
 * default, so every argument must be passed.
 */
package ir.cyvimex.remote.model.hostroom.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostRoomListBody(
    @Json(name = "roomStatuses")
    val roomStatuses: List<String>?,

    @Json(name = "skip")
    val skip: Int?,

    @Json(name = "top")
    val top: Int?,
)
