/*
 * Maps one UpdateDailyPrice.Request.DailyPrice to a JSON object with the required keys price and
 * day. fromJson fills two locals from the keys it knows and skips the rest. It throws if a known
 * value comes back null, or if a key is still absent once the object is closed. toJson writes
 * price and then day, and the Moshi passed in must be able to handle java.util.Date.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.util.Date

public class UpdateDailyPrice_Request_DailyPriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateDailyPrice.Request.DailyPrice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("price", "day")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "price")

    /**
     * Moshi has no built-in adapter for java.util.Date, so one must be registered on this Moshi,
     * or building this adapter fails at this line.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "day")

    public override fun fromJson(reader: JsonReader): UpdateDailyPrice.Request.DailyPrice? {
        var price: Double? = null
        var day: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Any JSON number is read as a Double, so {"price":120} gives 120.0.
                    price = doubleAdapter.fromJson(reader)
                    if (price == null) {
                        throw unexpectedNull("price", "price", reader)
                    }
                }
                1 -> {
                    day = dateAdapter.fromJson(reader)
                    if (day == null) {
                        throw unexpectedNull("day", "day", reader)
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
        // These checks run only after endObject, so an absent key is reported once the whole
        // object is consumed. {"day":...} on its own fails on price.
        return UpdateDailyPrice.Request.DailyPrice(
                price = price ?: throw missingProperty("price", "price", reader),
                day = day ?: throw missingProperty("day", "day", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
        value_: UpdateDailyPrice.Request.DailyPrice?) {
        // Non-null values only; callers that need null must use the nullSafe wrapper named in the
        // message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("day")
        dateAdapter.toJson(writer, value_.day)
        writer.endObject()
    }

    /**
     * The capacity 57 matches the label: 21 + 35 + 1.
     */
    public override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("UpdateDailyPrice.Request.DailyPrice").append(')')
    }
}
