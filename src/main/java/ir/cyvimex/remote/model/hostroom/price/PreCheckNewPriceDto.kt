/*
 * Holds one dated price with an id, a markup amount and an extra-person markup. Every field is
 * nullable and defaults to null when its key is absent.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PreCheckNewPriceDto(
    @Json(name = "day")
    val day: Date? = null,
    @Json(name = "extraPersonMarkup")
    val extraPersonMarkup: Double? = null,
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "markupAmount")
    val markupAmount: Double? = null,
    @Json(name = "price")
    val price: Double? = null
)
