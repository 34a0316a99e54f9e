/*
 * Declares the shapes of a cancellation rule and its detail entries for Moshi, mapping JSON keys
 * to properties, including cancelTypeDetails to items and selectable to isSelectable.
 */
package ir.cyvimex.new_room_registration.data.model.cancellation_rule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the last three parameters have defaults, and the adapter's mask tracks just those.
 */
@JsonClass(generateAdapter = true)
data class EvroLorDto(
    @Json(name = "title") val title: String?,
    @Json(name = "hostPenaltyDescription") val hostPenaltyDescription: String?,
    @Json(name = "cancelTypeDetails") val items: List<CancelType>?,
    @Json(name = "selectable") val isSelectable: Boolean? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "cancelTypeId") val cancelTypeId: Long? = null,
) {
    /**
     * Every parameter defaults to null, so an absent key and an explicit null give the same value.
     */
    @JsonClass(generateAdapter = true)
    data class CancelType(
        @Json(name = "title") val title: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "typeDuration") val typeDuration: String? = null,
    )
}
