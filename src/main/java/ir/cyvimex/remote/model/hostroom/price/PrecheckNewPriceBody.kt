package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A new price for some days of a room, sent to be checked before it is applied. The server answers
 * with a [PreCheckNewPriceDto] for each day whose price it flags.
 */
@JsonClass(generateAdapter = true)
data class PrecheckNewPriceBody(
    @Json(name = "roomId")
    val roomId: Long,
    @Json(name = "price")
    val price: Double,
    @Json(name = "days")
    val days: List<Date>
)
