/*
 * Declares the request and response shapes for fetching room prices over a date range. Json
 * annotations map property names to JSON keys, and JsonClass asks Moshi to generate their
 * adapters.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class RoomPrice {
    /**
     * All three fields are non-null and have no defaults, so the generated adapter rejects a
     * missing or null value; the two date keys are capitalised.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId")
        val roomId: Long,
        @Json(name = "StartDate")
        val startDate: Date,
        @Json(name = "EndDate")
        val endDate: Date,
    )

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value")
        val daysPrice: List<Day?>? = null
    ) {

        /**
         * Every field defaults to null, so any day may come back partly filled; mainPrice reads
         * the beforeDiscountPrice key.
         */
        @JsonClass(generateAdapter = true)
        public data class Day(
            @Json(name = "date")
            val date: Date? = null,
            @Json(name = "price")
            val price: Double? = null,
            @Json(name = "beforeDiscountPrice")
            val mainPrice: Double? = null,
            @Json(name = "hasDiscount")
            val hasDiscount: Boolean? = null,
            @Json(name = "isInstant")
            val isInstant: Boolean? = null,
            @Json(name = "isBlocked")
            val isBlocked: Boolean? = null,
            @Json(name = "minNights")
            val minNights: Int? = null,
            @Json(name = "maxNights")
            val maxNights: Int? = null,
            @Json(name = "isPublicHoliday")
            val isPublicHoliday: Boolean? = null,
            @Json(name = "hasLanroLio")
            val hasLanroLio: Boolean? = null,
            @Json(name = "blockedType")
            val blockedType: String? = null,
        )
    }
}
