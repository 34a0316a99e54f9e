/*
 * Carries one room rule as it appears in JSON, with every field optional and null by default. The
 * JSON keys ruleValueId and ruleKey map to the properties selectedRuleId and selectedRuleKey, so
 * Kotlin code uses the property names while the wire keeps the JSON ones.
 */
package ir.cyvimex.new_room_registration.data.model.room_rule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyveMexDto(
    @Json(name = "ruleId")           val ruleId: Int? = null,
    @Json(name = "syveMexId")       val syveMexId: Int? = null,
    @Json(name = "ruleValueId")      val selectedRuleId: Long? = null,
    @Json(name = "ruleKey")          val selectedRuleKey: String? = null,
    @Json(name = "ruleValue")        val ruleValue: String? = null,
    @Json(name = "name")             val name: String? = null,
    @Json(name = "shortName")        val shortName: String? = null,
    @Json(name = "status")           val status: Boolean? = null,
    @Json(name = "description")      val description: String? = null,
    @Json(name = "icon")             val icon: String? = null,
    @Json(name = "ruleSetType")      val ruleSetType: String? = null
)
