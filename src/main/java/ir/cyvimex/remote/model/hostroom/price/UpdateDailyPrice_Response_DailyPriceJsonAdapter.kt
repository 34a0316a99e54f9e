/*
 * Maps an UpdateDailyPrice.Response.DailyPrice to the JSON keys price and day, both optional.
 * fromJson keeps whatever each delegate returns, leaves absent keys as null and skips unknown
 * keys. toJson always writes both names and passes possibly null values to the delegates.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

public class UpdateDailyPrice_Response_DailyPriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateDailyPrice.Response.DailyPrice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("price", "day")

    /**
     * javaObjectType requests the boxed Double adapter, which Moshi wraps so that it accepts a
     * JSON null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    /**
     * This is looked up with Date::class.java, so how a null day is handled depends on the Date
     * adapter registered on this Moshi.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "day")

    public override fun fromJson(reader: JsonReader):
        UpdateDailyPrice.Response.DailyPrice? {
        var price: Double? = null
        var day: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so {"price":null} simply leaves price null, the
                // same as leaving the key out.
                0 -> price = nullableDoubleAdapter.fromJson(reader)
                1 -> day = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with only unknown keys, such as {"x":1}, gives a DailyPrice with both fields
        // null.
        return UpdateDailyPrice.Response.DailyPrice(
            price = price,
            day = day,
        )
    }

    public override fun toJson(writer: JsonWriter,
        value_: UpdateDailyPrice.Response.DailyPrice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("day")
        nullableDateAdapter.toJson(writer, value_.day)
        writer.endObject()
    }

    /**
     * The capacity 58 matches the label: 21 + 36 + 1.
     */
    public override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("UpdateDailyPrice.Response.DailyPrice").append(')')
    }
}
