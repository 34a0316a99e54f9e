/*
 * Holds one cancellation rule that Moshi reads from JSON; the list in the "cancelTypeDetails" key
 * is stored in items.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.CancellationTypeEntity
import ir.cyvimex.remote.model.room.detail.RoomDetails

/**
 * cancelType is the only non-null property, and cancelTypeSummary alone has a default, which is
 * used when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class CancellationRuleDetail(
        @Json(name = "title") val title: String?,
        @Json(name = "cancelType") val cancelType: CancellationTypeEntity,
        @Json(name = "cancelTypeDetails") val items: List<RoomDetails.CancelRuleItem?>?,
        @Json(name = "hostPenaltyDescription") val hostPenaltyDescription: String?,
        @Json(name = "cancelTypeSummary") val cancelTypeSummary: String? = null,
)
