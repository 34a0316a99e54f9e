/*
 * Holds the nullable hasNew flag, which stays null when the JSON omits it.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileBadge(
    @Json(name = "hasNew")
    val hasNew: Boolean? = null,
)
