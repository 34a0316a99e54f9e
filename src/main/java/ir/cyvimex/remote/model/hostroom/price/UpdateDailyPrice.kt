/*
 * Holds the request and response shapes for setting prices on single days, and the adapters named
 * after each class turn them into JSON. The request needs a room id and a list of non-null price
 * and day pairs. The response makes the list, its items and both fields of each item nullable, so
 * a partial reply still parses.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

sealed class UpdateDailyPrice {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId")
        val roomId: Long,
        @Json(name = "perDayPrices")
        val dailyPrices: List<DailyPrice>
    ) {
        @JsonClass(generateAdapter = true)
        data class DailyPrice(
            @Json(name = "price")
            val price: Double,
            @Json(name = "day")
            val day: Date
        )
    }
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "perDayPrices")
        val dailyPrices: List<DailyPrice?>?
    ) {
        @JsonClass(generateAdapter = true)
        data class DailyPrice(
            @Json(name = "price")
            val price: Double?,
            @Json(name = "day")
            val day: Date?
        )
    }
}
