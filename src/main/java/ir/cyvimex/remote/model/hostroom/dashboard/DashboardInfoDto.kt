/*
 * Holds four completion percentages. Each defaults to null, so an absent key and an explicit JSON
 * null give the same value.
 */
package ir.cyvimex.remote.model.hostroom.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardInfoDto(
    @Json(name = "financeInfoCompletePercentage") val financeInfoCompletePercentage: Double? = null,
    @Json(name = "furtherInfoCompletePercentage") val furtherInfoCompletePercentage: Double? = null,
    @Json(name = "personalInfoCompletePercentage") val personalInfoCompletePercentage: Double? = null,
    @Json(name = "totalInfoCompletePercentage") val totalInfoCompletePercentage: Double? = null
)
