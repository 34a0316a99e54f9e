/*
 * Converts RoomDiscountDto to and from a JSON object with five keys: two Double amounts, two date
 * fields kept as raw strings, and a Long id. fromJson reads the keys in any order, stores each
 * value, and clears one mask bit per key seen. When all five were seen, it calls the primary
 * constructor. Otherwise it calls the reflected default-argument constructor, cached in
 * constructorRef, with the mask, so that absent keys take their defaults. toJson always writes the
 * five keys in a fixed order.
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JSON adapter for [RoomListDto.RoomDto.RoomDiscountDto].
 *
 * Maps the DTO's fields and skips unknown ones.
 */
class RoomListDto_RoomDto_RoomDiscountDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomListDto.RoomDto.RoomDiscountDto>() {

    @Volatile
    private var constructorRef: Constructor<RoomListDto.RoomDto.RoomDiscountDto>? = null

    /**
     * The order matters: selectName returns 0 to 4 in this order, and both the when branches and
     * the mask bits below depend on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "discountAmount",
            "discountValue",
            "effectiveFromDate",
            "effectiveToDate",
            "id"
        )

    /**
     * One Double adapter serves discountAmount and discountValue, and one String adapter serves
     * both dates, which are therefore never parsed here.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "discountAmount"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "effectiveFromDate"
        )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id"
        )

    override fun fromJson(reader: JsonReader): RoomListDto.RoomDto.RoomDiscountDto? {
        var discountAmount: Double? = null
        var discountValue: Double? = null
        var effectiveFromDate: String? = null
        var effectiveToDate: String? = null
        var id: Long? = null
        // One bit per field, cleared once the field has been read
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; clearing its bit again changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    discountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    discountValue = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    effectiveFromDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    effectiveToDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // 0x10 is bit 4, the fifth and last field.
                    mask = mask and 0x10.inv()
                }

                // Unknown field: skip name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0 to 4 cleared is -32, meaning all five keys were present, even if some of
        // them held null.
        if (mask == -32) {
            return RoomListDto.RoomDto.RoomDiscountDto(
                discountAmount = discountAmount,
                discountValue = discountValue,
                effectiveFromDate = effectiveFromDate,
                effectiveToDate = effectiveToDate,
                id = id
            )
        }
        // Missing fields are left to the constructor's default values
        val constructor = constructorRef
            ?: RoomListDto.RoomDto.RoomDiscountDto::class.java
                .getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }
        // Worked case: JSON without "id" clears bits 0 to 3 only, so the mask is -16; bit 4 stays
        // set, and the constructor uses the default for id while taking the other four values as
        // read.
        return constructor.newInstance(
            discountAmount,
            discountValue,
            effectiveFromDate,
            effectiveToDate,
            id,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RoomListDto.RoomDto.RoomDiscountDto?) {
        // A null value throws; callers that need to write null must wrap the adapter with
        // nullSafe().
        val dto = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // Keys are written in options order, and null values still go through their adapters,
        // subject to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("discountAmount")
        nullableDoubleAdapter.toJson(writer, dto.discountAmount)

        writer.name("discountValue")
        nullableDoubleAdapter.toJson(writer, dto.discountValue)

        writer.name("effectiveFromDate")
        nullableStringAdapter.toJson(writer, dto.effectiveFromDate)

        writer.name("effectiveToDate")
        nullableStringAdapter.toJson(writer, dto.effectiveToDate)

        writer.name("id")
        nullableLongAdapter.toJson(writer, dto.id)

        writer.endObject()
    }

    /**
     * The capacity 57 equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(57) { append("GeneratedJsonAdapter(RoomListDto.RoomDto.RoomDiscountDto)") }
}
