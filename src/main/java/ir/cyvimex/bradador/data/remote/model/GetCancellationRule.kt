/*
 * A Moshi model that reads one nullable CancellationTypeEntity from the JSON key "cancelType" into
 * type.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.CancellationTypeEntity

@JsonClass(generateAdapter = true)
data class GetCancellationRule(
    @Json(name = "cancelType") val type: CancellationTypeEntity? = null
) {
    override fun toString(): String = "GetCancellationRule(type=$type)"
}
