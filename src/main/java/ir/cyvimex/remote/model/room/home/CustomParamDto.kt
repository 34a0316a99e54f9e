/*
 * Wraps one optional numeric JSON field; it has no default, so every constructor call must pass
 * it.
 */
package ir.cyvimex.remote.model.room.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomParamDto(
    @Json(name = "maximumAvailableDiscount") val maximumAvailableDiscount: Double?
)
