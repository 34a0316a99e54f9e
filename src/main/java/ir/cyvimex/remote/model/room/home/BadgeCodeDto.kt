/*
 * Holds one badge's icon, name, priority and title as read from JSON, each nullable and null by
 * default.
 */
package ir.cyvimex.remote.model.room.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeCodeDto(
    @Json(name = "icon")
    val icon: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "priority")
    val priority: String? = null,
    @Json(name = "title")
    val title: String? = null
)
