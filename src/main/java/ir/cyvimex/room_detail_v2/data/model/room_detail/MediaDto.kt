/*
 * Holds one media entry read from JSON through a Moshi-generated adapter; all five properties are
 * nullable, so absent keys give null.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaDto(

    @Json(name = "description")
    val description: String?,

    @Json(name = "icon")
    val icon: String?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "order")
    val order: Int?,

    @Json(name = "videoUrl")
    val videoUrl: String?
)
