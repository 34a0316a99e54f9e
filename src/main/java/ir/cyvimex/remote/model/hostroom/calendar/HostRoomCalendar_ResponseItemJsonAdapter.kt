/*
 * Converts HostRoomCalendar.ResponseItem to and from a JSON object with Moshi's streaming reader
 * and writer. The options table matches key names by position, and each position picks a branch in
 * fromJson. Each value goes through one of six type-specific nullable adapters taken from the
 * Moshi instance at construction. fromJson gathers values into locals and builds the item after
 * the object closes, while toJson writes the same eleven keys in a fixed order.
 */
package ir.cyvimex.remote.model.hostroom.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

class HostRoomCalendar_ResponseItemJsonAdapter(moshi: Moshi) : JsonAdapter<HostRoomCalendar.ResponseItem>() {

    /**
     * selectName returns a name's position in this list, so the order must stay aligned with
     * indices 0 to 10 in fromJson; reordering it would load values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "date", "price", "discountValue", "minNight", "isInstant",
        "lastSecondDiscountValue", "lastSecondStartTime", "lastSecondEndTime",
        "blockedType", "isPublicHoliday", "hasLanroLio"
    )

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi instance passed in needs one
     * registered or this lookup fails when the adapter is created.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "date")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "price")
    /**
     * One Float adapter serves all four Float properties, and one Boolean adapter serves all three
     * Boolean properties.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "discount")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "minNights")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInstant")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "blockedType")

    override fun fromJson(reader: JsonReader): HostRoomCalendar.ResponseItem = reader.run {
        beginObject()
        var date: Date? = null
        var price: Double? = null
        var discount: Float? = null
        var minNights: Int? = null
        var isInstant: Boolean? = null
        var lastSecondDiscount: Float? = null
        var lastSecondStart: Float? = null
        var lastSecondEnd: Float? = null
        var blockedType: String? = null
        var isPublicHoliday: Boolean? = null
        var hasLanroLio: Boolean? = null

        // A key that never appears leaves its local null, and a key seen twice keeps its last
        // value.
        while (hasNext()) {
            when (selectName(options)) {
                0 -> date = nullableDateAdapter.fromJson(this)
                1 -> price = nullableDoubleAdapter.fromJson(this)
                2 -> discount = nullableFloatAdapter.fromJson(this)
                3 -> minNights = nullableIntAdapter.fromJson(this)
                4 -> isInstant = nullableBooleanAdapter.fromJson(this)
                5 -> lastSecondDiscount = nullableFloatAdapter.fromJson(this)
                6 -> lastSecondStart = nullableFloatAdapter.fromJson(this)
                7 -> lastSecondEnd = nullableFloatAdapter.fromJson(this)
                8 -> blockedType = nullableStringAdapter.fromJson(this)
                9 -> isPublicHoliday = nullableBooleanAdapter.fromJson(this)
                10 -> hasLanroLio = nullableBooleanAdapter.fromJson(this)
                -1 -> {
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()

        // Arguments are positional and must follow ResponseItem's parameter order; for example,
        // lastSecondDiscount fills lastSecondDiscountPercent.
        HostRoomCalendar.ResponseItem(
            date, price, discount, minNights, isInstant,
            lastSecondDiscount, lastSecondStart, lastSecondEnd,
            blockedType, isPublicHoliday, hasLanroLio
        )
    }

    override fun toJson(writer: JsonWriter, value_: HostRoomCalendar.ResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written whether or not its value is null; whether null entries actually
        // appear depends on the writer's serializeNulls setting.
        writer.run {
            beginObject()
            name("date"); nullableDateAdapter.toJson(this, value_.date)
            name("price"); nullableDoubleAdapter.toJson(this, value_.price)
            name("discountValue"); nullableFloatAdapter.toJson(this, value_.discount)
            name("minNight"); nullableIntAdapter.toJson(this, value_.minNights)
            name("isInstant"); nullableBooleanAdapter.toJson(this, value_.isInstant)
            name("lastSecondDiscountValue"); nullableFloatAdapter.toJson(this, value_.lastSecondDiscountPercent)
            name("lastSecondStartTime"); nullableFloatAdapter.toJson(this, value_.lastSecondStartTime)
            name("lastSecondEndTime"); nullableFloatAdapter.toJson(this, value_.lastSecondEndTime)
            name("blockedType"); nullableStringAdapter.toJson(this, value_.blockedType)
            name("isPublicHoliday"); nullableBooleanAdapter.toJson(this, value_.isPublicHoliday)
            name("hasLanroLio"); nullableBooleanAdapter.toJson(this, value_.hasLanroLio)
            endObject()
        }
    }

    /**
     * The capacity of 51 is the exact text length: 20 for GeneratedJsonAdapter, 29 for
     * HostRoomCalendar.ResponseItem, plus two parentheses.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(HostRoomCalendar.ResponseItem)")
    }
}
