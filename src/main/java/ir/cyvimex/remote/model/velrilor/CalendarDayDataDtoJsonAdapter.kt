/*
 * Converts calendar-day JSON objects to CalendarDayDataDto and back, using Moshi's streaming
 * reader and writer. fromJson walks the object key by key and matches each key against a fixed
 * name list. It hands each value to a nullable adapter for its type and builds the DTO once the
 * object closes. toJson writes the same seventeen keys in the same order. Every field is nullable,
 * so an absent key or a JSON null gives a null field rather than an error, and unknown keys are
 * skipped.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * Holds no per-call state: the options list and the child adapters are fixed at construction, so
 * one instance can be reused for every calendar day parsed.
 */
class CalendarDayDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalendarDayDataDto>() {

    /**
     * The position of each name here is the contract for the when branches in fromJson: position 3
     * is "doM" and lands in dayOfMonth, and position 16 is "hasLanroLio". Adding, removing or
     * reordering a name means renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("beforeDiscountPrice", "blockedType", "date", "doM",
        "doW", "eventDateType", "hasDiscount", "id", "isBlocked", "isInstant", "isPublicHoliday",
        "maxNights", "minNights", "price", "shamsiMonth", "shamsiYear", "hasLanroLio")

    /**
     * Each child adapter is resolved once here and shared by every field of that type; this one
     * serves both beforeDiscountPrice and price.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "beforeDiscountPrice")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "blockedType")

    /**
     * The Moshi instance must be able to supply a Date adapter, because this lookup runs when the
     * adapter is built; how a date value is parsed and written is decided by that adapter.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter<Date?>(Date::class.java, emptySet(), "date")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "doM")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "hasDiscount")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Every local starts as null and stays null if its key never appears. If a key repeats, the
     * last value wins, because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): CalendarDayDataDto {
        var beforeDiscountPrice: Double? = null
        var blockedType: String? = null
        var date: Date? = null
        var dayOfMonth: Int? = null
        var dayOfWeek: Int? = null
        var eventDateType: String? = null
        var hasDiscount: Boolean? = null
        var id: Long? = null
        var isBlocked: Boolean? = null
        var isInstant: Boolean? = null
        var isPublicHoliday: Boolean? = null
        var maxNights: Int? = null
        var minNights: Int? = null
        var price: Double? = null
        var shamsiMonth: Int? = null
        var shamsiYear: Int? = null
        var hasLanroLio: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known key in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both skips, the name first and then its value;
                    // otherwise the next selectName would read the stray value as a key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> beforeDiscountPrice = nullableDoubleAdapter.fromJson(reader)
                1 -> blockedType = nullableStringAdapter.fromJson(reader)
                2 -> date = nullableDateAdapter.fromJson(reader)
                3 -> dayOfMonth = nullableIntAdapter.fromJson(reader)
                4 -> dayOfWeek = nullableIntAdapter.fromJson(reader)
                5 -> eventDateType = nullableStringAdapter.fromJson(reader)
                6 -> hasDiscount = nullableBooleanAdapter.fromJson(reader)
                7 -> id = nullableLongAdapter.fromJson(reader)
                8 -> isBlocked = nullableBooleanAdapter.fromJson(reader)
                9 -> isInstant = nullableBooleanAdapter.fromJson(reader)
                10 -> isPublicHoliday = nullableBooleanAdapter.fromJson(reader)
                11 -> maxNights = nullableIntAdapter.fromJson(reader)
                12 -> minNights = nullableIntAdapter.fromJson(reader)
                13 -> price = nullableDoubleAdapter.fromJson(reader)
                14 -> shamsiMonth = nullableIntAdapter.fromJson(reader)
                15 -> shamsiYear = nullableIntAdapter.fromJson(reader)
                16 -> hasLanroLio = nullableBooleanAdapter.fromJson(reader)
            }
        }
        // Must match the beginObject above, so the reader ends up just past this object for
        // whatever parser encloses it.
        reader.endObject()
        return CalendarDayDataDto(
            beforeDiscountPrice = beforeDiscountPrice,
            blockedType = blockedType,
            date = date,
            dayOfMonth = dayOfMonth,
            dayOfWeek = dayOfWeek,
            eventDateType = eventDateType,
            hasDiscount = hasDiscount,
            id = id,
            isBlocked = isBlocked,
            isInstant = isInstant,
            isPublicHoliday = isPublicHoliday,
            maxNights = maxNights,
            minNights = minNights,
            price = price,
            shamsiMonth = shamsiMonth,
            shamsiYear = shamsiYear,
            hasLanroLio = hasLanroLio
        )
    }

    /**
     * Writes keys in options order with the same short names, so "doM" and "doW" round-trip to
     * dayOfMonth and dayOfWeek. Null fields still pass through the nullable adapters; whether they
     * come out as JSON nulls or are dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CalendarDayDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beforeDiscountPrice")
        nullableDoubleAdapter.toJson(writer, value.beforeDiscountPrice)
        writer.name("blockedType")
        nullableStringAdapter.toJson(writer, value.blockedType)
        writer.name("date")
        nullableDateAdapter.toJson(writer, value.date)
        writer.name("doM")
        nullableIntAdapter.toJson(writer, value.dayOfMonth)
        writer.name("doW")
        nullableIntAdapter.toJson(writer, value.dayOfWeek)
        writer.name("eventDateType")
        nullableStringAdapter.toJson(writer, value.eventDateType)
        writer.name("hasDiscount")
        nullableBooleanAdapter.toJson(writer, value.hasDiscount)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("isBlocked")
        nullableBooleanAdapter.toJson(writer, value.isBlocked)
        writer.name("isInstant")
        nullableBooleanAdapter.toJson(writer, value.isInstant)
        writer.name("isPublicHoliday")
        nullableBooleanAdapter.toJson(writer, value.isPublicHoliday)
        writer.name("maxNights")
        nullableIntAdapter.toJson(writer, value.maxNights)
        writer.name("minNights")
        nullableIntAdapter.toJson(writer, value.minNights)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value.price)
        writer.name("shamsiMonth")
        nullableIntAdapter.toJson(writer, value.shamsiMonth)
        writer.name("shamsiYear")
        nullableIntAdapter.toJson(writer, value.shamsiYear)
        writer.name("hasLanroLio")
        nullableBooleanAdapter.toJson(writer, value.hasLanroLio)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(CalendarDayDataDto)") }
}
