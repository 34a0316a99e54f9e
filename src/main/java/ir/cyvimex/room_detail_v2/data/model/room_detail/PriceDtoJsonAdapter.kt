/*
 * Reads and writes PriceDto as a JSON object for Moshi, following the same pattern as the section
 * adapter in this package. It builds four shared value adapters once in the constructor, uses a
 * key table whose positions drive the read branches, and writes fields in a fixed order.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PriceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PriceDto>() {
    /**
     * Positions 0 to 6 here are the branch numbers in fromJson; "totalDiscountValue" at index 6 is
     * the only key read as a Float.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("afterDiscount",
        "basePrice", "currencyId", "extraPersonPrice", "nightlyComment", "nightlyIcon",
        "totalDiscountValue")

    /**
     * Shared by afterDiscount, basePrice and extraPersonPrice, and boxed so each can be null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "afterDiscount")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "currencyId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nightlyComment")
    /**
     * A separate Float adapter keeps totalDiscountValue in single precision instead of reusing the
     * Double adapter.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "totalDiscountValue")

    /**
     * Each local starts at null and is overwritten on every match, so missing keys leave their
     * property null and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PriceDto {
        var afterDiscount: Double? = null
        var basePrice: Double? = null
        var currencyId: Int? = null
        var extraPersonPrice: Double? = null
        var nightlyComment: String? = null
        var nightlyIcon: String? = null
        var totalDiscountValue: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> afterDiscount = this.nullableDoubleAdapter.fromJson(reader)
                1 -> basePrice = this.nullableDoubleAdapter.fromJson(reader)
                2 -> currencyId = this.nullableIntAdapter.fromJson(reader)
                3 -> extraPersonPrice = this.nullableDoubleAdapter.fromJson(reader)
                4 -> nightlyComment = this.nullableStringAdapter.fromJson(reader)
                5 -> nightlyIcon = this.nullableStringAdapter.fromJson(reader)
                6 -> totalDiscountValue = this.nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Any key outside the table is skipped along with its value, so extra fields
                    // in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PriceDto(afterDiscount, basePrice, currencyId, extraPersonPrice,
            nightlyComment, nightlyIcon, totalDiscountValue)
    }

    override fun toJson(writer: JsonWriter, value_: PriceDto?) {
        // Null input throws instead of writing JSON null; nullSafe() is needed for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                       }
        writer.beginObject()
        writer.name("afterDiscount")
        this.nullableDoubleAdapter.toJson(writer, value_.afterDiscount)
        writer.name("basePrice")
        this.nullableDoubleAdapter.toJson(writer, value_.basePrice)
        writer.name("currencyId")
        this.nullableIntAdapter.toJson(writer, value_.currencyId)
        writer.name("extraPersonPrice")
        this.nullableDoubleAdapter.toJson(writer, value_.extraPersonPrice)
        writer.name("nightlyComment")
        this.nullableStringAdapter.toJson(writer, value_.nightlyComment)
        writer.name("nightlyIcon")
        this.nullableStringAdapter.toJson(writer, value_.nightlyIcon)
        writer.name("totalDiscountValue")
        this.nullableFloatAdapter.toJson(writer, value_.totalDiscountValue)
        writer.endObject()
    }

    /**
     * Capacity 30 matches the result length: 21 characters for "GeneratedJsonAdapter(", 8 for
     * PriceDto and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PriceDto").append(')')
    }
}
