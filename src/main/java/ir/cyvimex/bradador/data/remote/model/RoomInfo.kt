/*
 * Holds the room-creation JSON model, in which roomCreationStep and skippedSteps are each null
 * when the key is absent.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class RoomInfo {

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "roomCreationStep")
        val roomCreationStep: String? = null,
        @Json(name = "skippedSteps")
        val skippedSteps: List<String>? = null
    )
}
