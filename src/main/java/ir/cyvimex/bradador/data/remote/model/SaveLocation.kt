/*
 * Defines the body sent to save a room's location and the body received back for it. The response
 * repeats the request's fields, adds country, state and city names, and gives every field a null
 * default.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

object SaveLocation {

    /**
     * Room, country, state and city ids, the address and both Boolean flags are non-null, so a
     * request cannot be built until all of them are known. Zip code, coordinates and the two
     * descriptions may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @param:Json(name = "roomId") val roomId: Long,
        @param:Json(name = "countryId") val countryId: Long,
        @param:Json(name = "stateId") val stateId: Long,
        @param:Json(name = "cityId") val cityId: Long,
        @param:Json(name = "address") val address: String,
        @param:Json(name = "zipCode") val zipCode: String?,
        @param:Json(name = "latitude") val latitude: Double?,
        @param:Json(name = "longitude") val longitude: Double?,
        @param:Json(name = "walkingPathway") val walkingPathway: Boolean,
        @param:Json(name = "walkingPathwayDescription") val walkingPathwayDescription: String?,
        @param:Json(name = "dirtRoad") val dirtRoad: Boolean,
        @param:Json(name = "dirtRoadDescription") val dirtRoadDescription: String?,
    )

    /**
     * With every parameter nullable and defaulted to null, a reply that omits any key still yields
     * a Response, and callers must null-check each value they read.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @param:Json(name = "roomId") val roomId: Long? = null,
        @param:Json(name = "countryId") val countryId: Long? = null,
        @param:Json(name = "countryName") val countryName: String? = null,
        @param:Json(name = "stateId") val stateId: Long? = null,
        @param:Json(name = "stateName") val stateName: String? = null,
        @param:Json(name = "cityId") val cityId: Long? = null,
        @param:Json(name = "cityName") val cityName: String? = null,
        @param:Json(name = "address") val address: String? = null,
        @param:Json(name = "zipCode") val zipCode: String? = null,
        @param:Json(name = "latitude") val latitude: Double? = null,
        @param:Json(name = "longitude") val longitude: Double? = null,
        @param:Json(name = "walkingPathway") val walkingPathway: Boolean? = null,
        @param:Json(name = "walkingPathwayDescription") val walkingPathwayDescription: String? = null,
        @param:Json(name = "dirtRoad") val dirtRoad: Boolean? = null,
        @param:Json(name = "dirtRoadDescription") val dirtRoadDescription: String? = null,
    )
}
