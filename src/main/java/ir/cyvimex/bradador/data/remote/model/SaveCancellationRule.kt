/*
 * Request body pairing a room id with a cancellation type, which is sent under the JSON key
 * cancelType.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.CancellationTypeEntity

@JsonClass(generateAdapter = true)
data class SaveCancellationRule(@Json(name = "roomId") val roomId: Long,
        @Json(name = "cancelType") val type: CancellationTypeEntity)
