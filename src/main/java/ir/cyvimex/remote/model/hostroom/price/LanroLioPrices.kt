/*
 * Defines the payloads for a room's LanroLio pricing. The Request carries a base price, an extra
 * hourly price and a maximum number of extra hours. The Response adds an id and can map itself to
 * a LateCheckoutPricesEntity.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.LateCheckoutPricesEntity
import app.common.result.UInt
import app.theme.toIntSafe

class LanroLioPrices {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId")
        val roomId: Long?,
        @Json(name = "lanroLioBasePrice")
        val lanroLioBasePrice: Double?,
        @Json(name = "lanroLioExtraHourlyPrice")
        val lanroLioExtraHourlyPrice: Double?,
        @Json(name = "lanroLioMaxExtraHours")
        val lanroLioMaxExtraHours: Int?,
    )

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "id")
        val id: Long?,
        @Json(name = "roomId")
        val roomId: Long?,
        @Json(name = "lanroLioBasePrice")
        val lanroLioBasePrice: Double?,
        @Json(name = "lanroLioExtraHourlyPrice")
        val lanroLioExtraHourlyPrice: Double?,
        @Json(name = "lanroLioMaxExtraHours")
        val lanroLioMaxExtraHours: Int?
    ) {
        /**
         * Each price, when present, passes through toIntSafe and then toInt before it is wrapped
         * in UInt, and a null price stays null instead of becoming zero. Max extra hours passes
         * through unchanged, and id is not carried into the entity.
         */
        fun toDomain(): LateCheckoutPricesEntity = LateCheckoutPricesEntity(
            roomId = roomId,
            lanroLioBasePrice = lanroLioBasePrice?.let { UInt(toIntSafe(it).toInt()) },
            lanroLioExtraHourlyPrice = lanroLioExtraHourlyPrice?.let { UInt(toIntSafe(it).toInt()) },
            lanroLioMaxExtraHours = lanroLioMaxExtraHours,
        )
    }
}
