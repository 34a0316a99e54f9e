/*
 * Describes the JSON that Moshi reads for a rule list. It is a "value" array of items, each with a
 * ruleId, name and icon, all optional and null when absent.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SearchRules {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value")
        val rules: List<RuleItem?>? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class RuleItem(
            @Json(name = "ruleId")
            val ruleId: Long? = null,
            @Json(name = "name")
            val name: String? = null,
            @Json(name = "icon")
            val icon: String? = null
        )
    }
}
