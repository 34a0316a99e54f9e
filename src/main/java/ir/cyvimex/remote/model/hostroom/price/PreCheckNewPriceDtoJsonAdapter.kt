/*
 * Converts a price check result between JSON and PreCheckNewPriceDto, with one nullable adapter
 * per value type: Date for day, Double for the three amounts and Long for id. fromJson fills
 * locals from the keys it sees and builds the object once the object ends; toJson writes all five
 * keys in the options order.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * Every key is optional and every default is null, so a missing key and a JSON null both leave
 * the property null and the plain constructor serves.
 */
public class PreCheckNewPriceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreCheckNewPriceDto>() {
    /**
     * The option indexes 0 to 4 follow this order, and the when branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day", "extraPersonMarkup",
        "id", "markupAmount", "price")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "day")

    /**
     * javaObjectType asks for the boxed Double, whose adapter reads a JSON null as null; one
     * instance serves all three amounts.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "extraPersonMarkup")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    public override fun fromJson(reader: JsonReader): PreCheckNewPriceDto {
        var day: Date? = null
        var extraPersonMarkup: Double? = null
        var id: Long? = null
        var markupAmount: Double? = null
        var price: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An unknown key yields -1; selectName
            // leaves its name unread, so skipName comes before skipValue.
            when (reader.selectName(options)) {
                0 -> day = nullableDateAdapter.fromJson(reader)
                1 -> extraPersonMarkup = nullableDoubleAdapter.fromJson(reader)
                2 -> id = nullableLongAdapter.fromJson(reader)
                3 -> markupAmount = nullableDoubleAdapter.fromJson(reader)
                4 -> price = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreCheckNewPriceDto(
            day = day,
            extraPersonMarkup = extraPersonMarkup,
            id = id,
            markupAmount = markupAmount,
            price = price
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PreCheckNewPriceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        // Null properties are written through nullValue, which drops the key unless the writer
        // serializes nulls.
        nullableDateAdapter.toJson(writer, value_.day)
        writer.name("extraPersonMarkup")
        nullableDoubleAdapter.toJson(writer, value_.extraPersonMarkup)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("markupAmount")
        nullableDoubleAdapter.toJson(writer, value_.markupAmount)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    /**
     * 41 is only the builder's starting size, exactly the length of
     * "GeneratedJsonAdapter(PreCheckNewPriceDto)": 21 + 19 + 1.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PreCheckNewPriceDto").append(')')
    }
}
