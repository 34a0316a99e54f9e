/*
 * Request body with two optional values; both default to null, so either key may be left out.
 */
package ir.cyvimex.new_room_registration.data.model.city_facility.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateNewFacilityBodyDto(
    @Json(name = "draleRoName")
    val draleRoName: String? = null,
    @Json(name = "roomId")
    val roomId: Long? = null
)
