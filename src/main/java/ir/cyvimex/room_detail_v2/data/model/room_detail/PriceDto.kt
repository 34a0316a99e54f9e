/*
 * Holds price fields as they arrive in JSON, all nullable so absent keys become null.
 * PriceDtoJsonAdapter in this package converts it; totalDiscountValue is a Float while the amount
 * fields are Double.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceDto(
    @Json(name = "afterDiscount")
    val afterDiscount: Double?,
    @Json(name = "basePrice")
    val basePrice: Double?,
    @Json(name = "currencyId")
    val currencyId: Int?,
    @Json(name = "extraPersonPrice")
    val extraPersonPrice: Double?,
    @Json(name = "nightlyComment")
    val nightlyComment: String?,
    @Json(name = "nightlyIcon")
    val nightlyIcon: String?,
    @Json(name = "totalDiscountValue")
    val totalDiscountValue: Float?
)
