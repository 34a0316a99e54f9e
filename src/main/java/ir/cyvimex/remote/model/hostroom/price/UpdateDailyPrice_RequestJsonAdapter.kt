/*
 * Converts an UpdateDailyPrice.Request to and from a JSON object with the required keys roomId and
 * perDayPrices. fromJson reads each key into a nullable local and rejects a null as soon as it is
 * read. After the object closes, it rejects any key that never appeared. toJson writes both keys
 * in a fixed order, and each list element goes through whatever adapter Moshi resolves for
 * Request.DailyPrice.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class UpdateDailyPrice_RequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateDailyPrice.Request>() {
    /**
     * Index 0 is roomId and index 1 is perDayPrices, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roomId", "perDayPrices")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "roomId")

    /**
     * The element type is Request.DailyPrice, so each entry is read by the adapter Moshi gives for
     * that class, which requires price and day.
     */
    private val listOfDailyPriceAdapter:
        JsonAdapter<List<UpdateDailyPrice.Request.DailyPrice>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        UpdateDailyPrice.Request.DailyPrice::class.java), emptySet(), "dailyPrices")

    public override fun fromJson(reader: JsonReader): UpdateDailyPrice.Request? {
        // The locals start as null, so after the loop null can only mean the key was absent. A key
        // that is present but null is caught inside the loop, which keeps the two errors apart.
        var roomId: Long? = null
        var dailyPrices: List<UpdateDailyPrice.Request.DailyPrice>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    roomId = longAdapter.fromJson(reader)
                    if (roomId == null) {
                        throw unexpectedNull("roomId", "roomId", reader)
                    }
                }
                1 -> {
                    dailyPrices = listOfDailyPriceAdapter.fromJson(reader)
                    // For the list, the property name (dailyPrices) and the JSON key
                    // (perDayPrices) differ, and both go into the error so it can be traced either
                    // way.
                    if (dailyPrices == null) {
                        throw unexpectedNull("dailyPrices", "perDayPrices", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared becomes a missingProperty error here. {"roomId":7} fails on
        // dailyPrices/perDayPrices, while {"roomId":7,"perDayPrices":[]} succeeds with an empty
        // list.
        return UpdateDailyPrice.Request(
                roomId = roomId ?: throw missingProperty("roomId", "roomId", reader),
                dailyPrices = dailyPrices ?: throw missingProperty("dailyPrices", "perDayPrices",
                        reader)
        )
    }

    /**
     * The property dailyPrices is written under the key perDayPrices, the same name fromJson looks
     * for.
     */
    public override fun toJson(writer: JsonWriter, value_: UpdateDailyPrice.Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomId")
        longAdapter.toJson(writer, value_.roomId)
        writer.name("perDayPrices")
        listOfDailyPriceAdapter.toJson(writer, value_.dailyPrices)
        writer.endObject()
    }

    /**
     * The capacity 46 equals the label length: 21 + 24 + 1.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UpdateDailyPrice.Request").append(')')
    }
}
