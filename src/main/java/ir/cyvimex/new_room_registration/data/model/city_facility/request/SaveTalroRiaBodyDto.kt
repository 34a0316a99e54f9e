/*
 * Request body that nests lists. Each access entry holds a list of id objects, plus walking and
 * driving times as strings. All fields are nullable and have no defaults.
 */
package ir.cyvimex.new_room_registration.data.model.city_facility.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveTalroRiaBodyDto(
    @Json(name = "creationStep")  val creationStep: String?,
    @Json(name = "roomId")  val roomId: Long?,
    @Json(name = "roomDraleRoAccesses")  val roomDraleRoAccesses:List<DraleRoBodyDto>?
){
    @JsonClass(generateAdapter = true)
    data class DraleRoBodyDto(
        @Json(name = "draleRo")  val draleRo: List<IdDto>?,
        @Json(name = "walkingDistanceTime")  val walkingDistanceTime: String?,
        @Json(name = "drivingDistanceTime")  val drivingDistanceTime: String?,
    )
    /**
     * The JSON key id maps to the property called name.
     */
    @JsonClass(generateAdapter = true)
    data class IdDto(
        @Json(name = "id") val name: String?
    )
}
