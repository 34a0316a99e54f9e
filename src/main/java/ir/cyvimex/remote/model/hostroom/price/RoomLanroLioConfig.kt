package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class RoomLanroLioConfig {
    /**
     * The least and the most hours a late checkout may take. Absent keys are read as null.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "minimumLanroLioHours")
        val minimumLanroLioHours: Int? = null,
        @Json(name = "maximumLanroLioHours")
        val maximumLanroLioHours: Int? = null
    )
}
