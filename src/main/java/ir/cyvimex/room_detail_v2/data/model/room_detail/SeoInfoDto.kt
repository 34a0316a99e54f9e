/*
 * Holds twelve listing attributes read from JSON, such as area, counts, rating, rent type and
 * yes/no flags. Each is nullable and defaults to null, so any key missing from the payload leaves
 * its field null.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use a generated adapter, so each Json name here must match a
 * key listed in SeoInfoDtoJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class SeoInfoDto(
    @Json(name = "area") val area: Int? = null,
    @Json(name = "bedRoomCount") val bedRoomCount: Int? = null,
    @Json(name = "commentCount") val commentCount: Int? = null,
    @Json(name = "isInstant") val isInstant: Boolean? = null,
    @Json(name = "isLastSecondDiscount") val isLastSecondDiscount: Boolean? = null,
    @Json(name = "isPetAllowed") val isPetAllowed: Boolean? = null,
    @Json(name = "isPrime") val isPrime: Boolean? = null,
    @Json(name = "isSmokingAllowed") val isSmokingAllowed: Boolean? = null,
    @Json(name = "rate") val rate: Double? = null,
    @Json(name = "rateCount") val rateCount: Int? = null,
    @Json(name = "rentType") val rentType: String? = null,
    @Json(name = "successfulBookingCount") val successfulBookingCount: Int? = null,
)
