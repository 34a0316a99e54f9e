/*
 * Converts SeoInfoDto to and from JSON through Moshi. Reading matches each key against a fixed
 * table of twelve names, and the returned index decides which local variable to fill. Values pass
 * through one of four value adapters, which are fetched once when this adapter is built and shared
 * by every field of that type. Writing emits the same keys in the same order.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class SeoInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SeoInfoDto>() {
    /**
     * Gives a fixed label for debugging; 32 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SeoInfoDto").append(')') }

    /**
     * Positions in this list are the indexes selectName returns, so they must stay in step with
     * branches 0 to 11 in fromJson. Inserting or reordering a name would send values to the wrong
     * field without any error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("area", "bedRoomCount", "commentCount",
                                         "isInstant", "isLastSecondDiscount", "isPetAllowed", "isPrime",
                                         "isSmokingAllowed", "rate", "rateCount", "rentType",
                                         "successfulBookingCount")

    /**
     * javaObjectType asks for the boxed Integer, so the adapter can carry null. The last argument
     * is only the field name given for this lookup, yet this one adapter serves all five Int
     * fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
                                                                "area")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
                                                                        emptySet(), "isInstant")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
                                                                      emptySet(), "rate")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
                                                                      "rentType")

    /**
     * Every field starts as null, so a key absent from the input stays null, and if a key appears
     * twice the later value wins. For example {"area":120,"rate":4.5,"foo":1} yields area 120 and
     * rate 4.5, skips foo and leaves the other ten null.
     */
    override fun fromJson(reader: JsonReader): SeoInfoDto {
        var area: Int? = null
        var bedRoomCount: Int? = null
        var commentCount: Int? = null
        var isInstant: Boolean? = null
        var isLastSecondDiscount: Boolean? = null
        var isPetAllowed: Boolean? = null
        var isPrime: Boolean? = null
        var isSmokingAllowed: Boolean? = null
        var rate: Double? = null
        var rateCount: Int? = null
        var rentType: String? = null
        var successfulBookingCount: Int? = null
        // Fails if the next token is not the start of an object, for example an array or a bare
        // value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> area = nullableIntAdapter.fromJson(reader)
                1 -> bedRoomCount = nullableIntAdapter.fromJson(reader)
                2 -> commentCount = nullableIntAdapter.fromJson(reader)
                3 -> isInstant = nullableBooleanAdapter.fromJson(reader)
                4 -> isLastSecondDiscount = nullableBooleanAdapter.fromJson(reader)
                5 -> isPetAllowed = nullableBooleanAdapter.fromJson(reader)
                6 -> isPrime = nullableBooleanAdapter.fromJson(reader)
                7 -> isSmokingAllowed = nullableBooleanAdapter.fromJson(reader)
                8 -> rate = nullableDoubleAdapter.fromJson(reader)
                9 -> rateCount = nullableIntAdapter.fromJson(reader)
                10 -> rentType = nullableStringAdapter.fromJson(reader)
                11 -> successfulBookingCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SeoInfoDto(
            area = area,
            bedRoomCount = bedRoomCount,
            commentCount = commentCount,
            isInstant = isInstant,
            isLastSecondDiscount = isLastSecondDiscount,
            isPetAllowed = isPetAllowed,
            isPrime = isPrime,
            isSmokingAllowed = isSmokingAllowed,
            rate = rate,
            rateCount = rateCount,
            rentType = rentType,
            successfulBookingCount = successfulBookingCount
        )
    }

    /**
     * All twelve names are written in the table's order, even when a value is null. Whether those
     * nulls reach the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SeoInfoDto?) {
        // A null object is refused rather than written as JSON null, so callers that may hold null
        // need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area")
        nullableIntAdapter.toJson(writer, value.area)

        writer.name("bedRoomCount")
        nullableIntAdapter.toJson(writer, value.bedRoomCount)

        writer.name("commentCount")
        nullableIntAdapter.toJson(writer, value.commentCount)

        writer.name("isInstant")
        nullableBooleanAdapter.toJson(writer, value.isInstant)

        writer.name("isLastSecondDiscount")
        nullableBooleanAdapter.toJson(writer, value.isLastSecondDiscount)

        writer.name("isPetAllowed")
        nullableBooleanAdapter.toJson(writer, value.isPetAllowed)

        writer.name("isPrime")
        nullableBooleanAdapter.toJson(writer, value.isPrime)

        writer.name("isSmokingAllowed")
        nullableBooleanAdapter.toJson(writer, value.isSmokingAllowed)

        writer.name("rate")
        nullableDoubleAdapter.toJson(writer, value.rate)

        writer.name("rateCount")
        nullableIntAdapter.toJson(writer, value.rateCount)

        writer.name("rentType")
        nullableStringAdapter.toJson(writer, value.rentType)

        writer.name("successfulBookingCount")
        nullableIntAdapter.toJson(writer, value.successfulBookingCount)

        writer.endObject()
    }
}
