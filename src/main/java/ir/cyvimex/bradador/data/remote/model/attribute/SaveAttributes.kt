package ir.cyvimex.bradador.data.remote.model.attribute

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SaveAttributes {
    /**
     * All fields default to null, so a request may carry any subset of roomId, creationStep and
     * cynoVo.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId") val roomId: Long? = null,
        @Json(name = "creationStep") val creationStep: String? = null,
        @Json(name = "cynoVo") val attributes: List<AttributeItem>? = null,
    )
}
