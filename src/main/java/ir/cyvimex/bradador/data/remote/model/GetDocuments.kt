/*
 * Groups the models for a documents response: a hostIsRoomOwner flag plus four document entries,
 * each an Item with a mediaId and an allowedToChange flag.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class GetDocuments {

    /**
     * Every property is nullable with a null default, so a key missing from the JSON leaves its
     * property null.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "hostIsRoomOwner") val hostIsRoomOwner: Boolean? = null,
        @Json(name = "roomEvidenceInfo") val ownershipDocument: Item? = null,
        @Json(name = "hostEvidenceInfoDto") val hostDocument: Item? = null,
        @Json(name = "ownerEvidenceInfoDto") val ownerDocument: Item? = null,
        @Json(name = "satisfactionEvidenceInfoDto") val agreementDocument: Item? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "mediaId") val mediaId: Long? = null,
        @Json(name = "allowedToChange") val allowedToChange: Boolean? = null,
    )
}
