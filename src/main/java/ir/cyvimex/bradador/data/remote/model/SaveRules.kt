/*
 * Moshi models for saving a room's rules: Request sends a room id plus rule items under the JSON
 * key torviDex, and Response reads that key back, where it may be missing.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

internal class SaveRules {

    /**
     * Both fields are non-null, so the generated adapter rejects a request whose JSON lacks either
     * key.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId")
        val roomId: Long,

        @Json(name = "torviDex")
        val items: List<RuleItem>,
    )

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "torviDex")
        val items: List<RuleItem>? = null,
    )

    @JsonClass(generateAdapter = true)
    data class RuleItem(
        @Json(name = "ruleId")
        val ruleId: Long? = null,

        @Json(name = "text")
        val ruleCondition: String? = null,

        @Json(name = "description")
        val description: String? = null,
    )
}
