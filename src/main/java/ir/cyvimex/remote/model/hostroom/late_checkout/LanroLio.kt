/*
 * Wraps a Request payload of optional dates, a hasLanroLio flag and a room id; each defaults to
 * null, so any of them may be omitted.
 */
package ir.cyvimex.remote.model.hostroom.late_checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class LanroLio {

    @JsonClass(generateAdapter = true)
    data class Request(

        @Json(name = "dates")
        val dates: List<Date>? = null,

        @Json(name = "hasLanroLio")
        val hasLanroLio: Boolean? = null,

        @Json(name = "roomId")
        val roomId: Long? = null,
    )
}
