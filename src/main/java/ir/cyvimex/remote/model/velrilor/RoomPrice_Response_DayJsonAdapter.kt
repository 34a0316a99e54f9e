/*
 * Converts one day of a room's price calendar between a JSON object and RoomPrice.Response.Day, in
 * both directions. Reading matches each key against a fixed name table and hands its value to a
 * shared Moshi adapter for that value's type. It builds the Day once the object closes. Writing
 * emits the same eleven keys in table order through the same adapters. The JSON key
 * beforeDiscountPrice maps to the Day property mainPrice both ways, so a read-then-write round
 * trip keeps the key name.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class RoomPrice_Response_DayJsonAdapter(moshi: Moshi) : JsonAdapter<RoomPrice.Response.Day>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order. For example, price yields 1 and blockedType yields 10. A new key must be
     * appended here and given a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "price", "beforeDiscountPrice",
        "hasDiscount", "isInstant", "isBlocked", "minNights", "maxNights", "isPublicHoliday",
        "hasLanroLio", "blockedType")

    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must already have one registered,
     * or building this property fails at construction.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "date")

    /**
     * The boxed type is used so a JSON null reads as null. This one adapter serves both price and
     * beforeDiscountPrice; the trailing name is only a label.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "price")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "hasDiscount")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "minNights")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "blockedType")

    override fun fromJson(reader: JsonReader): RoomPrice.Response.Day {
        var _reader = reader
        _reader.beginObject()
        // Every field starts as null, so a key absent from the JSON leaves that Day property null.
        // If a key appears twice, the later value wins.
        var date: Date? = null
        var price: Double? = null
        var beforeDiscountPrice: Double? = null
        var hasDiscount: Boolean? = null
        var isInstant: Boolean? = null
        var isBlocked: Boolean? = null
        var minNights: Int? = null
        var maxNights: Int? = null
        var isPublicHoliday: Boolean? = null
        var hasLanroLio: Boolean? = null
        var blockedType: String? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> date = nullableDateAdapter.fromJson(_reader)
                1 -> price = nullableDoubleAdapter.fromJson(_reader)
                2 -> beforeDiscountPrice = nullableDoubleAdapter.fromJson(_reader)
                3 -> hasDiscount = nullableBooleanAdapter.fromJson(_reader)
                4 -> isInstant = nullableBooleanAdapter.fromJson(_reader)
                5 -> isBlocked = nullableBooleanAdapter.fromJson(_reader)
                6 -> minNights = nullableIntAdapter.fromJson(_reader)
                7 -> maxNights = nullableIntAdapter.fromJson(_reader)
                8 -> isPublicHoliday = nullableBooleanAdapter.fromJson(_reader)
                9 -> hasLanroLio = nullableBooleanAdapter.fromJson(_reader)
                10 -> blockedType = nullableStringAdapter.fromJson(_reader)
            }
        }
        _reader.endObject()
        return RoomPrice.Response.Day(
                date = date,
                price = price,
                mainPrice = beforeDiscountPrice,
                hasDiscount = hasDiscount,
                isInstant = isInstant,
                isBlocked = isBlocked,
                minNights = minNights,
                maxNights = maxNights,
                isPublicHoliday = isPublicHoliday,
                hasLanroLio = hasLanroLio,
                blockedType = blockedType
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoomPrice.Response.Day?) {
        var _writer = writer
        // A null Day is rejected rather than written as JSON null, so callers that may pass null
        // need the nullSafe wrapper the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        // Every key is named even for null properties. With Moshi's default writer settings a null
        // value drops its key, so such fields are left out of the output unless serializeNulls is
        // on.
        _writer.name("date")
        nullableDateAdapter.toJson(_writer, value_.date)
        _writer.name("price")
        nullableDoubleAdapter.toJson(_writer, value_.price)
        _writer.name("beforeDiscountPrice")
        nullableDoubleAdapter.toJson(_writer, value_.mainPrice)
        _writer.name("hasDiscount")
        nullableBooleanAdapter.toJson(_writer, value_.hasDiscount)
        _writer.name("isInstant")
        nullableBooleanAdapter.toJson(_writer, value_.isInstant)
        _writer.name("isBlocked")
        nullableBooleanAdapter.toJson(_writer, value_.isBlocked)
        _writer.name("minNights")
        nullableIntAdapter.toJson(_writer, value_.minNights)
        _writer.name("maxNights")
        nullableIntAdapter.toJson(_writer, value_.maxNights)
        _writer.name("isPublicHoliday")
        nullableBooleanAdapter.toJson(_writer, value_.isPublicHoliday)
        _writer.name("hasLanroLio")
        nullableBooleanAdapter.toJson(_writer, value_.hasLanroLio)
        _writer.name("blockedType")
        nullableStringAdapter.toJson(_writer, value_.blockedType)
        _writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type, never any field values.
     */
    override fun toString(): String {
        return ("GeneratedJsonAdapter(RoomPrice.Response.Day)")
    }
}
