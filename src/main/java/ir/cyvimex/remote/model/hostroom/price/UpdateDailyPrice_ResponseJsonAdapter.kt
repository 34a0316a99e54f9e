/*
 * Reads and writes an UpdateDailyPrice.Response, whose only key is perDayPrices. Nothing is
 * required: an absent key, a null list or null entries are all allowed. toJson passes the list to
 * the same delegate whether it is null or not.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class UpdateDailyPrice_ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateDailyPrice.Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of("perDayPrices")

    /**
     * Its elements are read by the adapter for Response.DailyPrice, not the request's DailyPrice,
     * so null fields inside each item are also accepted.
     */
    private val nullableListOfNullableDailyPriceAdapter:
        JsonAdapter<List<UpdateDailyPrice.Response.DailyPrice?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        UpdateDailyPrice.Response.DailyPrice::class.java), emptySet(), "dailyPrices")

    public override fun fromJson(reader: JsonReader): UpdateDailyPrice.Response? {
        var dailyPrices: List<UpdateDailyPrice.Response.DailyPrice?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key is repeated, the last value wins, even a later null over an earlier
                // list.
                0 -> dailyPrices = nullableListOfNullableDailyPriceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both {} and {"perDayPrices":null} give a null dailyPrices, so a caller cannot tell these
        // two inputs apart from the result.
        return UpdateDailyPrice.Response(
            dailyPrices = dailyPrices,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UpdateDailyPrice.Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("perDayPrices")
        // A null list is handed to the delegate after the name, and the delegate and writer decide
        // what is written.
        nullableListOfNullableDailyPriceAdapter.toJson(writer, value_.dailyPrices)
        writer.endObject()
    }

    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UpdateDailyPrice.Response").append(')')
    }
}
