/*
 * Request bodies for saving a room's location-access entries; each item holds a custom or
 * predefined access label plus driving and walking times as strings.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

object SaveLocalAccess {

    @JsonClass(generateAdapter = true)
    data class Item(
        @param:Json(name = "customLocationAccess") val customName: String?,
        @param:Json(name = "locationAccess") val definedType: String?,
        @param:Json(name = "drivingDistanceTime") val drivingTime: String?,
        @param:Json(name = "walkingDistanceTime") val walkingTime: String?,
    )

    /**
     * Pairs one room id with its whole item list, which travels under the key locationAccessItem.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @param:Json(name = "roomId") val roomId: Long,
        @param:Json(name = "locationAccessItem") val items: List<Item>,
    )
}
