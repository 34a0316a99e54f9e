/*
 * Carries four nullable properties that default to null, serialised by a generated Moshi adapter
 * under discountCode, enabled, messageDescription and messageTitle.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class MarketingMessageDto(
    @Json(
        name = "discountCode"
    )
    val discountCode: String? = null,
    @Json(
        name = "enabled"
    )
    val enabled: Boolean? = null,
    @Json(
        name = "messageDescription"
    )
    val messageDescription: String? = null,
    @Json(
        name = "messageTitle"
    )
    val messageTitle: String? = null
)
