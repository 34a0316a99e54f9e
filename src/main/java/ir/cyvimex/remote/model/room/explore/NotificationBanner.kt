/*
 * Holds a notification banner read from JSON; only notificationBannerId is required, and the JSON
 * key imageSrc maps to the imageUrl property.
 */
package ir.cyvimex.remote.model.room.explore

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationBanner(
    @Json(name ="notificationBannerId") val notificationBannerId:Int ,
    @Json(name ="description") val description:String? = null ,
    @Json(name ="redirectLink") val redirectLink:String? = null ,
    @Json(name ="displayType") val displayType:String? = null ,
    @Json(name ="imageSrc") val imageUrl:String? = null ,
)
